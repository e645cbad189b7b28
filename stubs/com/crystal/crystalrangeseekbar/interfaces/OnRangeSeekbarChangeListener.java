/* Stand-in for CrystalRangeSeekbar's change listener: told the selected minimum and maximum, as Long values. */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
