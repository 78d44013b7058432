/*
 * Single-method callback that maps one double value to another double.
 */
package unnamed;

public interface DoubleFunction
{
  double applyDouble(double value);
}
