/*
 * Singleton one-argument function that narrows a Number to a byte and formats it with the "%02x"
 * pattern through AppBootstrap.format.
 */
package app.media;

import app.bootstrap.AppBootstrap;

public final class HexByteFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1  {

	public static final HexByteFormatter INSTANCE = new HexByteFormatter();
	
	public HexByteFormatter() {
		super(1);
	}
	
	public final Object invoke(Object value) {
		// byteValue keeps only the low 8 bits, so 255 and -1 both become the byte -1.
		return AppBootstrap.format(new Object[]{((Number)value).byteValue()}, 1, "%02x", "format(this, *args)");
	}
}
