package com.dorsavik.ukaka.bean.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

/** The game result stanza that ends a round, read as the IM handler reads it. */
public class GameResultIqTest {

    @Test
    public void readsTheHitOfAResultStanza() throws Exception {
        String xml = "<query xmlns=\"jabber:iq:doll:gameResult\"><flow>f1</flow><leftTime>3</leftTime>"
                + "<hit userid=\"u1\" roomid=\"r1\" ret=\"true\" catchType=\"2\" dollname=\"bear\"/></query>";
        GameResultIq iq = new Persister().read(GameResultIq.class, xml, false);
        assertEquals("f1", iq.flow);
        assertEquals(3, iq.leftTime);
        assertTrue(iq.hit.ret);
        assertEquals(2, iq.hit.getCatchType());
        assertNull(iq.hit.awards);
    }

    @Test
    public void aMissedCatchHasNoCatchType() throws Exception {
        GameResultIq iq = new Persister().read(GameResultIq.class, "<query><hit ret=\"false\"/></query>", false);
        assertEquals(-1, iq.hit.getCatchType());
    }
}
