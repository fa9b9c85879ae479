/*
 * Reads gameResult and holdMachine XML with Simple XML's Persister in non-strict mode (the false
 * argument), so anything the classes don't map is skipped instead of failing. It checks a result's
 * flow, leftTime and hit fields, the catch type of a miss, and a hold update whose username is
 * empty.
 */
package com.dorsavik.ukaka.bean.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

/** The IM stanzas of a round (its result, a hold update), read as Simple XML reads them. */
public class GameResultIqTest {

    @Test
    public void readsTheHitOfAResultStanza() throws Exception {
        String xml = "<query xmlns=\"jabber:iq:doll:gameResult\"><flow>f1</flow><leftTime>3</leftTime>"
                + "<hit userid=\"u1\" roomid=\"r1\" ret=\"true\" catchType=\"2\" dollname=\"bear\"/></query>";
        GameResultIq iq = new Persister().read(GameResultIq.class, xml, false);
        assertEquals("f1", iq.flow);
        assertEquals(3, iq.leftTime);
        assertTrue(iq.hit.ret);
        // getCatchType returns the catchType attribute, 2 here; no awards are given, so awards
        // stays null.
        assertEquals(2, iq.hit.getCatchType());
        assertNull(iq.hit.awards);
    }

    @Test
    public void aMissedCatchHasNoCatchType() throws Exception {
        GameResultIq iq = new Persister().read(GameResultIq.class, "<query><hit ret=\"false\"/></query>", false);
        // Without a catchType attribute, getCatchType gives -1.
        assertEquals(-1, iq.hit.getCatchType());
    }

    @Test
    public void readsAHoldUpdateWithAnEmptyUsername() throws Exception {
        HoldMachine hold = new Persister().read(HoldMachine.class,
                "<holdMachine username=\"\" machineId=\"100059\" leftTime=\"30\" amount=\"23\" effect=\"-1\"/>", false);
        assertEquals(100059, hold.machineId);
        // machineId parses to the int 100059, while effect stays text, so -1 is read as the string
        // "-1".
        assertEquals("-1", hold.effect);
    }
}
