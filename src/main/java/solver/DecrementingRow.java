/*
 * ArrayRow whose addError, after the base behavior, lowers the error variable's usageInRowCount by
 * one.
 */
package solver;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.Cache;

public class DecrementingRow extends ArrayRow {
    @Override
    public void addError(SolverVariable variable) {
        super.addError(variable);
        variable.usageInRowCount--;
    }

    public DecrementingRow(Cache cache) {
        super(cache);
    }
}
