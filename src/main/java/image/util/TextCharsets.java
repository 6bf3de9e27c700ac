package image.util;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/** Charsets used when interpreting text. */
public final class TextCharsets {
	public static final Charset
		DEFAULT=Charset.defaultCharset(),SHIFT_JIS=Charset.forName("SJIS"),GB2312;
	/** true if the default charset is {@link #SHIFT_JIS} or EUC-JP. */
	public static final boolean DEFAULT_IS_JAPANESE;
	
	static {
		// GB2312 stays null when the runtime lacks it, so callers must check it before use.
		Charset c=null;
	
		try {
			c=Charset.forName("GB2312");
		} catch(UnsupportedCharsetException ignored) {}
		
		GB2312=c;
		c=Charset.forName("EUC_JP");
		DEFAULT_IS_JAPANESE=SHIFT_JIS.equals(DEFAULT)||c.equals(DEFAULT);
	}
}
