/*
 * Checks that DecrementingRow.addError stores an error variable with coefficient 1 while leaving
 * its row-usage count at zero.
 */
package solver;

import static org.junit.Assert.assertEquals;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.SolverVariable;

import org.junit.Test;

public class DecrementingRowTest {

    @Test
    public void addingAnErrorTakesOneUsageBack() {
        SolverVariable variable = new SolverVariable(SolverVariable.Type.ERROR, "e");
        DecrementingRow row = new DecrementingRow(new Cache());
        row.addError(variable);
        // ArrayRow counts the variable's use in the row; this row gives it back.
        assertEquals(0, variable.usageInRowCount);
        // Coefficient 1 shows the variable still entered the row's variables.
        assertEquals(1f, row.variables.get(variable), 0f);
    }
}
