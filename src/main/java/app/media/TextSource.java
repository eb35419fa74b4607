/*
 * A text input that hands out a BufferedReader and is released through close.
 */
package app.media;

import java.io.BufferedReader;
import java.io.IOException;

public interface TextSource {

   BufferedReader openReader() throws IOException;

   void close();
}
