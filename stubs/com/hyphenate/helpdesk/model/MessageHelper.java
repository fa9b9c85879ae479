// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONObject;

public class MessageHelper {
    public enum ExtMsgType { GeneralMsg, RobotMenuMsg }

    /** RobotMenuMsg when the message's "msgtype" attribute offers a "choice", else GeneralMsg. */
    public static ExtMsgType getMessageExtType(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        if (msgtype != null && msgtype.has("choice")) {
            return ExtMsgType.RobotMenuMsg;
        }
        return ExtMsgType.GeneralMsg;
    }

    /** The message's JSON attribute named key, or null. */
    public static JSONObject getContainerObject(Message message, String key) {
        return message.getJSONObjectAttribute(key);
    }
}
