/*
 * XML helpers built on Simple XML Persisters. parseXml and toXml use a default Persister.
 * mappingXml uses one with AnnotationStrategy to turn iq payloads into the classes registered in
 * App.mapping and posts the result on EventBus. Failures are printed and returned as null or
 * false.
 */
package com.dorsavik.ukaka.net.im;

import com.dorsavik.ukaka.bean.im.XMPPMapping;
import com.dorsavik.ukaka.module.app.App;

import de.greenrobot.event.EventBus;

import java.io.CharArrayWriter;
import java.io.Reader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public class IMUtils {

    private static final Serializer SERIALIZER = new Persister();
    private static final Serializer SERIALIZER_ANNOTATION_STRATEGY = new Persister(new AnnotationStrategy());

    /**
     * Finds the first App.mapping entry whose xmln equals the namespace. When its full flag is
     * "true", the whole raw message is read instead of the iq body. The read is non-strict, so
     * elements the class lacks are skipped. The result is true whenever an entry matched, even if
     * loading or parsing failed and nothing was posted.
     */
    public static boolean mappingXml(String xmln, String msg, String msg1) {
        try {
            boolean match = false;
            if (App.mapping != null) {
                for (XMPPMapping.Mapping mapping : App.mapping) {
                    if (mapping.xmln.equals(xmln)) {
                        try {
                            Class c = Class.forName(mapping.clazz);
                            msg = "true".equals(mapping.full) ? msg1 : msg;
                            EventBus.getDefault().post(SERIALIZER_ANNOTATION_STRATEGY.read(c, msg, false));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        match = true;
                        break;
                    }
                }
            }
            return match;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return false;
    }


    /**
     * Non-strict read; returns null on any failure, which callers check before use.
     */
    public static <T> T parseXml(String msg, Class<T> tClass) {
        try {
            return SERIALIZER.read(tClass, msg, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return null;
    }

    public static String toXml(Object o) {
        CharArrayWriter writer = new CharArrayWriter();
        try {
            SERIALIZER.write(o, writer);
            // Line breaks are stripped so that the XML stays on one line, matching the
            // newline-terminated frames that the IM handler writes; the result is null if
            // serialization fails.
            return writer.toString().replaceAll("\\n","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same non-strict read as the string overload, reading from a Reader.
     */
    public static <T> T parseXml(Reader reader, Class<T> tClass) {
        try {
            return SERIALIZER.read(tClass, reader, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return null;
    }
}
