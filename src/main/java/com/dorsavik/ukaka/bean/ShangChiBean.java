package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.R;

import java.io.Serializable;
import java.util.List;

/**
 * 一番赏奖池: one prize pool with its prizes, and how many are left.
 */
public class ShangChiBean implements Serializable {
    public List<LotteryVos> list;
    public int leftNum;
    public int poolNum;
    /** The pool's main doll, by rename and id. */
    public String mainRename;
    public String mainDollId;
    public int lotteryNum;
    public String suiteDesc;
    public String lotteryDesc;

    /**
     * The bundled background of a prize tier, used when a prize has no bgImg of its own.
     */
    public static int getTypeIcon(int type) {
        return R.drawable.ukk_shangchi_shang1;
    }

    public static class LotteryVos implements Serializable {
        public String dollId;
        public String dollName;
        public String dollImg;
        public String bgImg;
        /** The tier's name, such as "A", "First" or "Last". */
        public String loRewName;
        public int stock;
        public int totalStock;
        /** Percent, as text. */
        public String probability;
        /** Negative values (-1, -2) mark gift tiers. */
        public int rewardType;
        public int prizeType;
        public int point;
    }
}
