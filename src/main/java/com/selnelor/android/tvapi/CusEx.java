/*
 * Declares four abstract get/set hooks whose int or boolean results and meaning come only from a
 * subclass.
 */
package com.selnelor.android.tvapi;

/** Custom API abstracts */
public abstract class CusEx {

    public abstract int cus_set_xxx(int param);

    public abstract int cus_get_xxx();
    
    public abstract boolean cus_get_tcl_fac_test_flag();

    public abstract int cus_set_tcl_fac_test_flag(boolean bflag);

}
