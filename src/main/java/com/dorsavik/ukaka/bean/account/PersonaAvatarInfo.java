package com.dorsavik.ukaka.bean.account;

import java.util.List;

/**
 * The avatars a user may choose from.
 */
public class PersonaAvatarInfo {
    public List<String> userIconList;

    /**
     * One avatar in the chooser; selected marks the one picked.
     */
    public static class PersonaAvatarInfoIcon {
        public String imgUrl;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
