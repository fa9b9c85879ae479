package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's game records, with how many appeals are left.
 */
public class DollsRecordEntity {
    public int leftNum;
    public int totalNum;
    public boolean more;
    private List<PlayListBean> list;

    public List<PlayListBean> getList() {
        return list;
    }

    public void setList(List<PlayListBean> list) {
        this.list = list;
    }

    public static class PlayListBean implements Serializable {
        private String gameId;
        private String roomId;
        private String machineId;
        private String dollName;
        private String icon;
        /** Start time in seconds, as text. */
        private String startTime;
        /** -2, -1, 0 not caught, 1 caught ... */
        private int result;
        /** Appeal state: 0 none, above 0 appealed. */
        private int status;

        public String getGameId() {
            return gameId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getMachineId() {
            return machineId;
        }

        public String getDollName() {
            return dollName;
        }

        public String getIcon() {
            return icon;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }

        // The customer-service screen's names for the same values.

        public String getDollname() {
            return dollName;
        }

        public String getMachine_id() {
            return machineId;
        }

        public String getStart_time() {
            return startTime;
        }
    }
}
