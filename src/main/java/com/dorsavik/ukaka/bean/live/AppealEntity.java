/*
 * Pairs a list of appeal reasons with one appeal record.
 */
package com.dorsavik.ukaka.bean.live;

import java.util.List;

public class AppealEntity {
    public List<AppealListInfo> appealCatalog;
    public AppealGameRecord appealInfoInfoVo;
}
