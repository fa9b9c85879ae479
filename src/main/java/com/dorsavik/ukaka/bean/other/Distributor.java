/*
 * Holds distributor configuration: infoMap carries server endpoints and addresses, versionInfo
 * holds a Version object, and each toString builds on the nested objects' own toString output.
 */
package com.dorsavik.ukaka.bean.other;

public class Distributor {
    public Info infoMap;
    public Version versionInfo;

    /**
     * A null infoMap or versionInfo prints as an empty string rather than null; otherwise the
     * nested object's own toString is used.
     */
    @Override
    public String toString() {
        return "Distributor{" +
                "infoMap=" + (infoMap == null ? "" : infoMap.toString()) +
                ", versionInfo=" + (versionInfo == null ? "" : versionInfo.toString()) +
                '}';
    }

    public static class Info {
        public String imHost;//im IM ip域名
        public String java;
        public String uploadUrl;//上传图片地址
        /**
         * imPort is an int, 0 until set, and pairs with imHost above.
         */
        public int imPort;//im IM port 端口
        public String downloadUrl;//下载地址
        public String webWxApiUrl;//h5地址
        public String logs;//log上传地址
        public String clientActive;
        public String expressUrl;//快递查询接口
        public String rtmpDomain;//tencent 直播域名
        public String newWebDomain;//新的H5请求域名

        /**
         * Wraps each String in single quotes and prints imPort bare; a null String field shows as
         * 'null'.
         */
        @Override
        public String toString() {
            return "Info{" +
                    "imHost='" + imHost + '\'' +
                    ", java='" + java + '\'' +
                    ", uploadUrl='" + uploadUrl + '\'' +
                    ", imPort=" + imPort +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", webWxApiUrl='" + webWxApiUrl + '\'' +
                    ", logs='" + logs + '\'' +
                    ", clientActive='" + clientActive + '\'' +
                    ", expressUrl='" + expressUrl + '\'' +
                    '}';
        }
    }
}
