/*
 * Wraps a FileChannel so it can go where only a ByteChannel is expected, passing open state,
 * reads, writes and closing straight through to it.
 */
package app.media;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.Channel;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public final class FileChannelAdapter implements ByteChannel, Channel, Closeable, ReadableByteChannel, WritableByteChannel {

   /**
    * Closing the adapter closes this channel, so the adapter owns it once built.
    */
   public final FileChannel channel;

   public FileChannelAdapter(FileChannel channel) {
      this.channel = channel;
   }


   public final void close() throws IOException {
        channel.close();
   }

   public final boolean isOpen() {
      return channel.isOpen();
   }

   /**
    * Returns the channel's byte count, or -1 at end of file, and advances both the buffer and the
    * file position.
    */
   public final int read(ByteBuffer buffer) throws IOException {
      return channel.read(buffer);
   }

   public final int write(ByteBuffer buffer) throws IOException {
      return channel.write(buffer);
   }
}
