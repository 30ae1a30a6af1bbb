package solver;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.b_2;
import androidx.constraintlayout.core.c_2;

public class DecrementingRow extends b_2 {
    @Override
    public void e(SolverVariable variable) {
        super.e(variable);
        variable.m--;
    }

    public DecrementingRow(c_2 cache) {
        super(cache);
    }
}
