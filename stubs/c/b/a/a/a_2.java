/* Stand-in for CrystalRangeSeekbar's change listener (OnRangeSeekbarChangeListener, shortened name): told the
   selected minimum and maximum, as Long values. */
package c.b.a.a;

public interface a_2 {
    void a(Number minValue, Number maxValue);
}
