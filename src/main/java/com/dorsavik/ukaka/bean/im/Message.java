/*
 * Message is one chat or system message, read from XML by Simple XML and stored as a Room row
 * keyed by message_id. The XML attributes and elements fill the public fields. The @Ignore fields
 * stay in memory and are never persisted. getSendTime prefers the numeric `at` attribute and falls
 * back to the local creation time, so messages stay orderable even when `at` is missing. clone
 * gives a field-by-field copy, so a message can be changed without touching the original.
 */
package com.dorsavik.ukaka.bean.im;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, XML attributes or elements that have no matching field are skipped instead
 * of failing the parse. The unique index means Room rejects a second row with the same message_id.
 */
@Root(strict = false)
@Entity(indices = {@Index(value = {"message_id"}, unique = true)})
public class Message implements Cloneable {
    @Attribute(required = false)
    public String sex, avatar, type, roomid, nick, from, to, lang, age, newstype,
            at, systemMessageType, exceptUser, machineId;
    @Element(required = false)
    public boolean isClick;

    @Element(required = false)
    public String orderid, body, subject, button, dollName, picture, url, dollRename;

    // This field is not stored by Room and has no XML annotation. Every new instance gets the
    // current clock value, including rows that Room rebuilds from the database.
    @Ignore
    public long time = System.currentTimeMillis();
    // message_id is the Room primary key and is filled from the XML attribute named "id". If that
    // attribute is absent, the field stays null.
    @NonNull
    @PrimaryKey
    @Attribute(name = "id", required = false)
    public String message_id;

    // The level stays "0" when the XML has no level attribute.
    @Attribute(required = false)
    public String level = "0";

    public static int Idnewdoll = 1;
    public static int Idactivity = 2;
    public static int Idorder = 3;
    public static int Idinform = 0;
    public static String NewDoll = "newDoll";
    public static String Activity = "activity";
    public static String Order = "logisticsOrder";
    public static String Inform = "notification";

    // colorAlpha, activated and isLocal are marked @Ignore and have no XML mapping, so they only
    // live on the in-memory object.
    @Ignore
    public boolean colorAlpha;
    @Ignore
    public boolean activated;
    @Ignore
    public boolean isLocal;//本地消息

    // This returns `at` parsed as a long when it holds a number, for example "12345" gives 12345.
    // If `at` is null or not numeric, parseLong throws, the exception is swallowed, and the method
    // returns `time`.
    public long getSendTime() {
        long ret = time;
        try {
            ret = Long.parseLong(at);
        } catch (Exception ignored) {
        }
        return ret;
    }

    // Object.clone copies each field value, so the copy shares the same String objects. Strings
    // are immutable, so reassigning a field on one object does not affect the other.
    @Override
    public Message clone() throws CloneNotSupportedException {
        return (Message) super.clone();
    }

    @Override
    public String toString() {
        return "Message{" +
                "time=" + time +
                ", message_id='" + message_id + '\'' +
                ", level='" + level + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type='" + type + '\'' +
                ", roomid='" + roomid + '\'' +
                ", nick='" + nick + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", lang='" + lang + '\'' +
                ", age='" + age + '\'' +
                ", newstype='" + newstype + '\'' +
                ", at='" + at + '\'' +
                ", systemMessageType='" + systemMessageType + '\'' +
                ", body='" + body + '\'' +
                ", subject='" + subject + '\'' +
                ", button='" + button + '\'' +
                ", url='" + url + '\'' +
                ", exceptUser='" + exceptUser + '\'' +
                ", orderid='" + orderid + '\'' +
                ", picture='" + picture + '\'' +
                ", dollName='" + dollName + '\'' +
                ", isClick=" + isClick +
                ", colorAlpha=" + colorAlpha +
                ", activated=" + activated +
                ", isLocal=" + isLocal +
                '}';
    }
}
