package app.media;

import app.bootstrap.AppBootstrap;

public final class HexByteFormatter extends I7.o_2 implements H7.l_2  {

	public static final HexByteFormatter INSTANCE = new HexByteFormatter();
	
	public HexByteFormatter() {
		super(1);
	}
	
	/**
	 * Formats the value's low byte as two lowercase hex digits; 255 gives ff.
	 */
	public final Object invoke(Object value) {
		return AppBootstrap.formatChecked(new Object[]{((Number)value).byteValue()}, 1, "%02x", "format(this, *args)");
	}
}
