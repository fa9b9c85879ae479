package com.talrera.compose.im;

import com.talrera.compose.util.LogUtil;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import java.io.CharArrayWriter;

/**
 * SimpleXML reading and writing of the IM frames. Failures give null.
 */
public class IMUtils {
    private static final Serializer SERIALIZER = new Persister();

    /**
     * Reads a frame into the class; XML the class does not declare is ignored.
     */
    public static <T> T parseXml(String msg, Class<T> tClass) {
        try {
            return SERIALIZER.read(tClass, msg, false);
        } catch (Exception e) {
            LogUtil.d("IM parse " + tClass.getSimpleName() + ": " + e);
        }
        return null;
    }

    /**
     * Writes an object as one frame: newlines are taken out, as a newline ends a frame.
     */
    public static String toXml(Object o) {
        CharArrayWriter writer = new CharArrayWriter();
        try {
            SERIALIZER.write(o, writer);
            return writer.toString().replaceAll("\\n", "");
        } catch (Exception e) {
            LogUtil.d("IM write " + o + ": " + e);
        }
        return null;
    }
}
