/*
 * Holds a page of MachineBean dolls and a boolean more flag.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class MachineWrap {
    public List<MachineBean> dolls;
    public boolean more;
}
