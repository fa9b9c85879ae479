package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;

//控制失败返回
public class HoldMachine {

    /**
     <update type="holdMachine">
     <holdMachine username="" machineId="100059" leftTime="30" amount="23" effect="-1"/
     </holdMachine>
     </update>

     */

    @Attribute(required = false)
    public String username;
    /**
     * machineId, leftTime and amount parse as int, but username and effect stay text: username
     * may be empty, and a value like -1 arrives as a string.
     */
    @Attribute(required = false)
    public int machineId;
    @Attribute(required = false)
    public int leftTime;
    @Attribute(required = false)
    public int amount;
    @Attribute(required = false)
    public String effect;

}
