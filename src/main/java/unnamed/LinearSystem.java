/*
 * Builds and solves a linear constraint system as a table of ArrayRow objects, each tied to a
 * basic variable whose index records its row. Callers create variables and rows through the create
 * methods and add them with the add methods. addConstraintRow grows the tables, updates the row
 * against the system, gives it a slack variable, stores it and optimizes a scratch row against it.
 * minimize runs runSolver, which pivots rows with negative constants toward feasibility, optimizes
 * the goal row, then copies each row's constant into its variable's computedValue. Rows and
 * variables come from pools in the shared Cache, and reset hands them back so the instance can be
 * reused.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class LinearSystem {

    /**
     * Static, so all instances share it; the variables array is sized from it when an instance is
     * built, and createVariable only raises it when that array doubles.
     */
    private static int maxVariables = 1000;
    /**
     * When true together with simplifyEnabled, the next addRow removes every simple row from the
     * table and clears this flag.
     */
    public boolean needsCleanup = false;

    // Configuration
    public static boolean usePoolA = false;
    /**
     * Enables the shortcut in addEquality and updateVariable that sets the value of a variable in
     * no row directly instead of adding a row.
     */
    public static boolean optimizeEnabled = true;
    /**
     * Lets addRow record a simple row as a direct variable value instead of storing it in the
     * table.
     */
    public static boolean simplifyEnabled = true;
    public static boolean isCheckingEnabled = false;
    /**
     * Picks how enforceFeasibility finds entering variables: only the terms of each row, or every
     * id from 1 up to numColumns - 1.
     */
    public static boolean useHeuristic = true;

    // Row pool miss counters
    public static long rowPoolMissesAlt = 0;
    /**
     * Counts rows built new because the pool had none; createRow bumps rowPoolMissesAlt instead
     * when usePoolA is set.
     */
    public static long rowPoolMisses = 0;
    /**
     * Highest id handed out so far; ids start at 1, so slot 0 of cache.solverVariables is never
     * filled by the create methods here.
     */
    int variableIndex = 0;

    private HashMap<String, SolverVariable> variableMap = null;
    /**
     * Doubled by growTables; rows, cache.solverVariables and usedVariables all take this length,
     * e.g. 32 then 64.
     */
    private int rowCapacity = 32;
    private int variableCapacity = 32;

    ArrayRow[] rows = null;
    /**
     * With isFinalPass, lets minimize skip the solver when every stored row is already simple.
     */
    public boolean waitingForLayout = false;
    public boolean isFinalPass = false;
    private boolean[] usedVariables = new boolean[rowCapacity];
    /**
     * Starts at 1 and rises by one with each id handed out, so it stays variableIndex + 1 and
     * bounds the id range loops scan.
     */
    int numColumns = 1;
    int numRows = 0;
    /**
     * addConstraintRow grows the tables once numRows + 1 reaches this value.
     */
    private int rowSizeLimit = rowCapacity;

    /**
     * Every variable taken by createVariable, in order, so reset can return all of them to the
     * pool.
     */
    private SolverVariable[] variables = new SolverVariable[maxVariables];
    private int variableArrayCount = 0;

    /**
     * Holds the row and variable pools and the solverVariables table indexed by id, used by all
     * create methods.
     */
    final Cache cache;

    /**
     * Objective row; each error variable is added to it on creation, and when it is empty minimize
     * only copies constants.
     */
    private Row goalRow;
    /**
     * Scratch row that addConstraintRow copies each newly stored row into before calling optimize.
     */
    private Row auxRow;

    public LinearSystem() {
        rows = new ArrayRow[rowCapacity];
        // rows was just allocated and numRows is 0, so nothing is released here yet.
        releaseRows();
        cache = new Cache();
        goalRow = new GoalRow(cache);
        // auxRow's class follows usePoolA, the same switch createRow uses to choose a pool.
        if (usePoolA) {
            auxRow = new BasicRow(cache);
        } else {
            auxRow = new ArrayRow(cache);
        }
    }

    /**
     * Pivots the table to lower the given row. Each pass marks the row's key, asks the row for an
     * entering variable, and picks the leaving row with the smallest ratio -constant / coefficient
     * among rows with a negative coefficient for it, then pivots there. It stops when no variable
     * is offered, when the offered one was already used, or once the pass count reaches 2 *
     * numColumns, i.e. after at most 2 * numColumns - 1 passes, returning the count. The minimize
     * flag is not read.
     */
    private final int optimize(Row row, boolean minimize) {
        // usedVariables is indexed by id and ids stay below numColumns, so this clears every mark
        // in use.
        for (int i = 0; i < numColumns; ++i) {
            usedVariables[i] = false;
        }
        boolean output = false;
        int o = 0;
        while (!output) {
            ++o;
            if (o >= numColumns * 2) {
                return o;
            }

            // The row's own key is marked so selectPivot won't offer it as the entering variable.
            if (row.getKey() != null) {
                usedVariables[row.getKey().id] = true;
            }

            SolverVariable sv = row.selectPivot(this, usedVariables);

            if (sv != null) {
                // A repeated choice ends the loop, so the same variable can't be pivoted in twice
                // in one call.
                if (usedVariables[sv.id]) {
                    return o;
                }
                usedVariables[sv.id] = true;
            }

            if (sv != null) {
                float min = Float.MAX_VALUE;
                int pivot = -1;
                for (int i = 0; i < numRows; i++) {
                    ArrayRow array = rows[i];

                    // Unrestricted rows, simple rows and rows isValidFor rejects are never chosen
                    // to leave.
                    if (array.variable.type == SolverVariable.Type.UNRESTRICTED) {
                        continue;
                    }
                    if (array.isSimple) {
                        continue;
                    }
                    if (!array.isValidFor(sv)) {
                        continue;
                    }

                    float a_j = array.constants.getVariableValue(sv);
                    // Only negative coefficients bound the entering variable; e.g. constant 6 and
                    // coefficient -2 give a ratio of 3, and the row with the smallest ratio
                    // leaves.
                    if (a_j < 0) {
                        float value = -array.constant / a_j;
                        if (value < min) {
                            min = value;
                            pivot = i;
                        }
                    }
                }

                if (pivot > -1) {
                    ArrayRow pivotEquation = rows[pivot];
                    // The old basic variable is marked as in no row before pivot replaces it; the
                    // new basic variable then takes this row index, and updateReferences is called
                    // with the pivoted row.
                    pivotEquation.variable.index = -1;

                    pivotEquation.pivot(sv);

                    SolverVariable pivotVariable = pivotEquation.variable;
                    pivotVariable.index = pivot;
                    pivotVariable.updateReferences(this, pivotEquation);
                }
            } else {
                // No entering variable means the row can't be lowered further, so the loop ends.
                output = true;
            }
        }
        return o;
    }

    /**
     * Each stored row goes back to the pool createRow uses under the current usePoolA and its slot
     * is cleared; numRows is left for the caller to reset.
     */
    private void releaseRows() {
        if (usePoolA) {
            for (int i = 0; i < numRows; i++) {
                ArrayRow row = rows[i];
                if (row != null) {
                    cache.arrayRowPool.release(row);
                }
                rows[i] = null;
            }
        } else {
            for (int i = 0; i < numRows; i++) {
                ArrayRow row = rows[i];
                if (row != null) {
                    cache.basicRowPool.release(row);
                }
                rows[i] = null;
            }
        }

    }

    /**
     * Reuses a pooled variable after resetting it, or builds a new one; either way it is appended
     * to variables, which doubles when full, e.g. 1000 slots become 2000 and maxVariables rises to
     * match. No id is set here; the callers assign it.
     */
    private SolverVariable createVariable(SolverVariable.Type type, String name) {
        SolverVariable variable = cache.solverVariablePool.acquire();
        if (variable == null) {
            variable = new SolverVariable(type, name);
            variable.setType(type, name);
        } else {
            variable.reset();
            variable.setType(type, name);
        }

        if (variableArrayCount >= variables.length) {
            maxVariables = Math.max(maxVariables, variables.length * 2);
            variables = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[variableArrayCount++] = variable;
        return variable;
    }

    /**
     * Stores a row in the table, or, when simplifyEnabled and the row is simple, only sets its
     * variable's value and keeps no row. With needsCleanup set it then walks the stored rows,
     * turning each simple one into a value, releasing it and shifting the later rows down.
     */
    private final void addRow(ArrayRow row) {
        if (simplifyEnabled && row.isSimple) {
            // if we are anywhere here, row is a Simple row.
            row.variable.setValue(this, row.constant);
        } else {

            rows[numRows] = row;
            // The basic variable's index must name its row, since optimize, updateVariable and
            // addConstraintRow look rows up through it.
            row.variable.index = numRows;
            numRows++;

            row.variable.updateReferences(this, row);
        }

        // check and correct the rows
        if (simplifyEnabled && needsCleanup) {
            for (int i = 0; i < numRows; i++) {
                if (rows[i] == null) {
                    System.out.println("WTF");
                }
                ArrayRow row2 = rows[i];
                if (row2 != null) {
                    if (row2.isSimple) {
                        row2.variable.setValue(this, row2.constant);
                        if (usePoolA) {
                            cache.arrayRowPool.release(row2);
                        } else {
                            cache.basicRowPool.release(row2);
                        }
                        rows[i] = null;
                        // Later rows move down one slot, and a variable's index is lowered only if
                        // it still named the old slot; e.g. with 4 rows and row 1 removed, rows 2
                        // and 3 move to 1 and 2, slot 3 is cleared and numRows becomes 3.
                        int j = i + 1;
                        int end = j;
                        for (; j < numRows; j++) {
                            rows[j - 1] = rows[j];
                            SolverVariable variable = rows[j - 1].variable;
                            if (variable.index == j) {
                                variable.index = j - 1;
                            }
                            end = j;
                        }
                        if (end < numRows) {
                            rows[end] = null;
                        }
                        numRows--;
                        // Steps i back so the row just shifted into this slot is checked too.
                        i--;
                    }
                }
            }
            needsCleanup = false;
        }
    }

    /**
     * Back-substitution: each basic variable takes its row's constant as its computed value;
     * variables in no row are not touched here.
     */
    private void updateConstants() {
        for (int i = 0; i < numRows; i++) {
            ArrayRow row = rows[i];
            row.variable.computedValue = row.constant;
        }
    }

    /**
     * Takes a row from the system's pool and fills it with initWithMargin without adding it to the
     * system.
     */
    public static ArrayRow createRowWithMargin(LinearSystem linearSystem, SolverVariable constraintAnchorFrom, SolverVariable constraintAnchorTo, float margin) {
        ArrayRow row = linearSystem.createRow();
        return row.initWithMargin(constraintAnchorFrom, constraintAnchorTo, margin);
    }

    /**
     * Drives the table toward feasibility, where no restricted row has a negative constant. If one
     * does, each pass scans negative, non-simple, restricted rows for terms with positive
     * coefficients and keeps the candidate at the highest strength level, breaking ties by the
     * smallest strengthVector value divided by the coefficient, then pivots it in. It stops when
     * no candidate is found or once the pass count exceeds numColumns / 2, e.g. after 6 passes
     * when numColumns is 10, and returns the count. The row argument is not read.
     */
    private int enforceFeasibility(Row row) {

        // First: check if system feasible...
        boolean feasible = true;
        for (int i=0; i<numRows; i++) {
            ArrayRow arrayRow = rows[i];
            if (arrayRow.variable.type != SolverVariable.Type.UNRESTRICTED && arrayRow.constant < 0) {
                feasible = false;
                break;
            }
        }
        int optimalCallNumber = 0;
        if (!feasible) {
            boolean secondPass = false;
            // Second: correct the current system if it is not feasible
            while (!secondPass) {
                optimalCallNumber++;
                // step 1 - select best outgoing variable
                float min = Float.MAX_VALUE;
                int pivotRowIndex = -1;
                int pivotVariableIndex = -1;
                int pivotStrength = 0;
                for (int i = 0; i < numRows; i++) {
                    ArrayRow arrayRow = rows[i];

                    // checks on the outgoing variable
                    if (arrayRow.variable.type == SolverVariable.Type.UNRESTRICTED) {
                        continue;
                    }
                    if (arrayRow.isSimple) {
                        continue;
                    }
                    if (!(arrayRow.constant < 0)) {
                        continue;
                    }

                    // The heuristic path looks only at variables already in this row's terms
                    // instead of every id.
                    if (useHeuristic) {
                        int length = arrayRow.constants.size();
                        for (int variablePosition = 0; variablePosition < length; variablePosition++) {
                            // checks on the incoming variable
                            SolverVariable variable = arrayRow.constants.getVariable(variablePosition);
                            float a_j = arrayRow.constants.getVariableValue(variable);
                            if (a_j <= 0) {
                                continue;
                            }

                            for (int strength = 0; strength < 9; strength++) {
                                float strengthValue = variable.strengthVector[strength];
                                float value = strengthValue / a_j;
                                // && binds tighter than ||, so a candidate wins when it sits at a
                                // higher strength level than the best so far, or at the same level
                                // with a smaller ratio; e.g. with best level 2 and min 0.5, level
                                // 3 at ratio 9 still wins.
                                if (value < min && strength == pivotStrength || strength > pivotStrength) {
                                    pivotStrength = strength;
                                    pivotRowIndex = i;
                                    pivotVariableIndex = variable.id;
                                    min = value;
                                }
                            }
                        }
                    } else {
                        // otherwise scan every solver variable
                        for (int j = 1; j < numColumns; j++) {
                            // The loop starts at 1 because no variable is given id 0.
                            SolverVariable variable = cache.solverVariables[j];
                            float a_j = arrayRow.constants.getVariableValue(variable);
                            if (a_j <= 0) {
                                continue;
                            }
                            for (int strength = 0; strength < 9; strength++) {
                                float strengthValue = variable.strengthVector[strength];
                                float value = strengthValue / a_j;
                                if ((value < min) && (strength == pivotStrength) || strength > pivotStrength) {
                                    pivotStrength = strength;
                                    pivotRowIndex = i;
                                    pivotVariableIndex = j;
                                    min = value;
                                }
                            }
                        }
                    }
                }

                // pivotRowIndex stays -1 only when no restricted negative row had a positive
                // coefficient, which ends the loop.
                if (pivotRowIndex != -1) {
                    // pivot
                    ArrayRow pivotEquation = rows[pivotRowIndex];
                    pivotEquation.variable.index = -1;

                    pivotEquation.pivot(cache.solverVariables[pivotVariableIndex]);

                    SolverVariable pivotVariable = pivotEquation.variable;
                    pivotVariable.index = pivotRowIndex;
                    pivotVariable.updateReferences(this, pivotEquation);
                } else {
                    // if no outgoing, end here.
                    secondPass = true;
                }

                // The pass limit is checked even after a successful pivot, so a pass that still
                // leaves rows negative can end the loop.
                if (optimalCallNumber > numColumns / 2) {
                    // give up after too many iterations
                    secondPass = true;
                }
            }

        }
        return optimalCallNumber;
    }

    public static Metrics getMetrics() {
        return null;
    }

    /**
     * Doubles row and variable capacity together, e.g. 32 to 64; usedVariables is reallocated
     * empty rather than copied, and optimize clears it before each use anyway.
     */
    private void growTables() {
        rowCapacity *= 2;
        rows = Arrays.copyOf(rows, rowCapacity);
        cache.solverVariables = Arrays.copyOf(cache.solverVariables, rowCapacity);
        usedVariables = new boolean[rowCapacity];
        variableCapacity = rowCapacity;
        rowSizeLimit = rowCapacity;
    }

    /**
     * What the solver needs from a row used as an objective: getKey is marked used before pivot
     * selection, and selectPivot returns the entering variable or null.
     */
    interface Row {
        void clear();
        boolean isEmpty();
        void addVariable(SolverVariable v);

        SolverVariable getKey();

        SolverVariable selectPivot(LinearSystem system, boolean[] usedVariables);

        void updateFromRow(Row row);

    }

    /**
     * Order matters: feasibility is restored before the goal is optimized, and only then are row
     * constants copied into computed values.
     */
    void runSolver(Row goalRow) {
        enforceFeasibility(goalRow);
        optimize(goalRow, false);
        // Back propagate
        updateConstants();
    }

    /**
     * Returns the instance to its just-built state: variables are reset and handed back to the
     * pool, ids restart at 1, the goal row is cleared and every stored row is released. auxRow is
     * replaced with a new object rather than cleared.
     */
    public void reset() {
        // Notify Variables
        for (int i = 0; i < cache.solverVariables.length; i++) {
            SolverVariable variable = cache.solverVariables[i];
            if (variable != null) {
                variable.reset();
            }
        }

        cache.solverVariablePool.releaseAll(variables, variableArrayCount);
        variableArrayCount = 0;

        // Clear Lists
        Arrays.fill(cache.solverVariables, null);
        if (variableMap != null) {
            variableMap.clear();
        }

        variableIndex = 0;

        goalRow.clear();
        numColumns = 1;
        // used is cleared before releaseRows while numRows still covers every stored row; numRows
        // is zeroed only afterwards.
        for (int i = 0; i < numRows; i++) {
            if (rows[i] != null)
                rows[i].used = false;
        }
        releaseRows();
        numRows = 0;

        if (usePoolA) {
            auxRow = new BasicRow(cache);
        } else {
            auxRow = new ArrayRow(cache);
        }
    }

    /**
     * Links the two widgets' anchor variables with two dimension rows, the vertical one using
     * sin(angle) * margin and the horizontal one cos(angle) * margin, with angle in radians as
     * Math.sin and Math.cos take; e.g. angle 0 and margin 10 give 0 and 10.
     */
    public void addCenteringRelation(ConstraintWidget w1, ConstraintWidget w2, float angle,
                                     int margin) {

        SolverVariable x1 = createObjectVariable(w1.getAnchor(ConstraintAnchor.Type.LEFT));
        SolverVariable y1 = createObjectVariable(w1.getAnchor(ConstraintAnchor.Type.TOP));
        SolverVariable x2 = createObjectVariable(w1.getAnchor(ConstraintAnchor.Type.RIGHT));
        SolverVariable y2 = createObjectVariable(w1.getAnchor(ConstraintAnchor.Type.BOTTOM));

        SolverVariable bx1 = createObjectVariable(w2.getAnchor(ConstraintAnchor.Type.LEFT));
        SolverVariable by1 = createObjectVariable(w2.getAnchor(ConstraintAnchor.Type.TOP));
        SolverVariable bx2 = createObjectVariable(w2.getAnchor(ConstraintAnchor.Type.RIGHT));
        SolverVariable by2 = createObjectVariable(w2.getAnchor(ConstraintAnchor.Type.BOTTOM));

        ArrayRow row1 = createRow();
        row1.initDimension(y1, y2, by1, by2, (float) (Math.sin(angle) * margin));
        addConstraintRow(row1);

        ArrayRow row2 = createRow();

        row2.initDimension(x1, x2, bx1, bx2, (float) (Math.cos(angle) * margin));
        addConstraintRow(row2);
    }

    public void addConstraint(SolverVariable variableA, SolverVariable variableB,
                              int constantA, float bias, SolverVariable variableC, SolverVariable variableD, int constantB,
                              int strength) {
        ArrayRow row = createRow();
        row.initConstraint(variableA, variableB, constantA, bias, variableC, variableD, constantB);
        // Strength 8 adds no error term; any other strength goes to addError.
        if (strength != 8) {
            row.addError(this, strength);
        }
        addConstraintRow(row);
    }

    /**
     * Entry point for a new row. After making room, a non-simple row is updated against the
     * system, dropped if that leaves it empty, reorganized and, when isValidRow holds, given a new
     * slack variable as its basic variable, stored and followed by an optimize of auxRow. A row
     * not stored on that path is stored by the final addRow, unless it fails isSatisfied.
     */
    public void addConstraintRow(ArrayRow row) {
        if (row == null) {
            return;
        }
        boolean added = false;
        // Grows one slot early, e.g. with rowSizeLimit 32 the tables grow once numRows reaches 31.
        if (numRows + 1 >= rowSizeLimit || numColumns + 1 >= variableCapacity) {
            growTables();
        }
        if (!row.isSimple) {
            row.updateFromSystem(this);
            if (row.isEmpty()) {
                return;
            }
            row.reorganize();
            if (row.isValidRow(this)) {
                SolverVariable extra = createSlackVariable();
                row.variable = extra;
                int numRowsBeforeAdding = numRows;
                addRow(row);
                // numRows rises only if addRow stored the row instead of turning it into a value.
                if (numRows == numRowsBeforeAdding + 1) {
                    added = true;
                    auxRow.updateFromRow(row);
                    optimize(auxRow, true);
                    // index -1 means the slack left the basis during optimize; then a replacement
                    // is pivoted in when one exists, updateReferences is called for a non-simple
                    // row, and the row is released and numRows lowered.
                    if (extra.index == -1) {
                        // failed to find the extra variable... if we can choose a replacement
                        // for the extra variable, use that.
                        if (row.variable == extra) {
                            SolverVariable pivotCandidate = row.chooseReplacement(extra);
                            if (pivotCandidate != null) {
                                row.pivot(pivotCandidate);
                            }
                        }
                        if (!row.isSimple) {
                            row.variable.updateReferences(this, row);
                        }
                        // Ok, now remove the current row...
                        if (usePoolA) {
                            cache.arrayRowPool.release(row);
                        } else {
                            cache.basicRowPool.release(row);
                        }
                        numRows--;
                    }
                }
            }
            // check if the system is satisfied
            if (!row.isSatisfied()) {
                // A row that fails isSatisfied is not stored by the final step; one already stored
                // above stays stored.
                return;
            }
        }
        // Skipped when the row was already stored above, so no row is stored twice.
        if (!added) {
            addRow(row);
        }
    }

    /**
     * For strength 8 with optimizeEnabled, a constant b and an a in no row, a is set to b's
     * computed value plus margin and null is returned instead of a row; e.g. b at 100 and margin 8
     * give a 108. Otherwise an equality row is built and passed to addConstraintRow.
     */
    public ArrayRow addEquality(SolverVariable a, SolverVariable b,
                                int margin,
                                int strength) {
        if (optimizeEnabled && strength == 8) {
            // if we have b a constant and a variable that is not in a row...
            if (b.isConstant) {
                if (a.index == -1) {
                    a.setValue(this, b.computedValue + margin);
                    return null;
                }
            }
        }
        ArrayRow row = createRow();
        row.initEquality(a, b, margin);
        if (strength != 8) {
            row.addError(this, strength);
        }
        addConstraintRow(row);
        return row;
    }

    /**
     * Fixes a variable at n. With optimizeEnabled, a variable in no row takes the value directly,
     * and each variable marked dependent on it takes dependentValue + n, e.g. 4 + 20 = 24. A
     * variable in a row changes that row's constant when the row is or can become simple, or else
     * gets a new value row; otherwise a variable in no row gets a singleton row.
     */
    public void updateVariable(SolverVariable variable, int n) {
        if (optimizeEnabled && variable.index == -1) {
            float value = n;
            variable.setValue(this, value);
            // Runs through variableIndex inclusive, since ids go from 1 to variableIndex.
            for (int i = 0; i < variableIndex + 1; i++) {
                SolverVariable v = cache.solverVariables[i];
                if (v != null && v.isDependent && v.dependentId == variable.id) {
                    v.setValue(this, v.dependentValue + value);
                }
            }
        } else {
            int i = variable.index;
            if (i != -1) {
                ArrayRow row = rows[i];
                if (row.isSimple) {
                    row.constant = n;
                } else {
                    if (row.constants.size() == 0) {
                        row.isSimple = true;
                        row.constant = n;
                    } else {
                        ArrayRow newRow = createRow();
                        newRow.initValue(variable, n);
                        addConstraintRow(newRow);
                    }
                }
            } else {
                ArrayRow newRow = createRow();
                newRow.initSingleton(variable, n);
                addConstraintRow(newRow);
            }
        }
    }

    public void addGreaterEqual(SolverVariable variableA, SolverVariable variableB,
                                int margin, boolean withError) {
        ArrayRow row = createRow();
        // A fresh slack of strength 0 turns the inequality into a row.
        SolverVariable slack = createExtraSlack();
        slack.strength = 0;
        row.initGreaterEqual(variableA, variableB, slack, margin);
        addConstraintRow(row);
    }

    /**
     * Create and add a new greater-or-equal row between the two variables with the given margin.
     * Unless the strength is 8, an error variable of that strength is added to the row.
     */
    public void addGreaterEqualWithMargin(SolverVariable variableA, SolverVariable variableB, int margin, int strength) {
        ArrayRow row = createRow();
        SolverVariable slack = createExtraSlack();
        slack.strength = 0;
        row.initGreaterEqual(variableA, variableB, slack, margin);
        if (strength != 8) {
            // The error coefficient is the negated slack coefficient cut to int by the cast, e.g.
            // -1 gives 1 but -0.5 gives 0.
            addOffset(row, (int) (row.constants.getVariableValue(slack) * -1), strength);
        }
        addConstraintRow(row);

    }

    /**
     * Create and add a new lower-or-equal row between the two variables with the given margin.
     */
    public void addLowerEqual(SolverVariable variableA, SolverVariable variableB, int margin, boolean withError) {
        ArrayRow row = createRow();
        SolverVariable slack = createExtraSlack();
        slack.strength = 0;
        row.initLowerEqual(variableA, variableB, slack, margin);
        addConstraintRow(row);
    }

    /**
     * Create and add a new lower-or-equal row between the two variables with the given margin.
     * Unless the strength is 8, an error variable of that strength is added to the row.
     */
    public void addLowerEqualWithMargin(SolverVariable variableA, SolverVariable variableB, int margin, int strength) {
        ArrayRow row = createRow();
        SolverVariable slack = createExtraSlack();
        slack.strength = 0;
        row.initLowerEqual(variableA, variableB, slack, margin);
        if (strength != 8) {
            addOffset(row, (int) (row.constants.getVariableValue(slack) * -1), strength);
        }
        addConstraintRow(row);

    }

    /**
     * Create and add a new ratio constraint between the four variables, with the given strength
     */
    public void addRatioConstraint(SolverVariable variableA, SolverVariable variableB,
                                   SolverVariable variableC, SolverVariable variableD, float ratio,
                                   int strength) {
        ArrayRow row = createRow();
        row.initRatio(variableA, variableB, variableC, variableD, ratio);
        if (strength != 8) {
            row.addError(this, strength);
        }
        addConstraintRow(row);

    }

    /**
     * Adds a fresh error variable of the given strength, which also joins the goal row, with
     * offset as its coefficient.
     */
    void addOffset(ArrayRow row, int offset, int strength) {
        SolverVariable variable = createErrorVariable(strength, null);
        row.addVariableTerm(variable, offset);
    }

    /**
     * The new id is variableIndex + 1 and numColumns rises with it, keeping numColumns one above
     * the highest id; tables grow first when numColumns + 1 reaches capacity. The prefix becomes
     * the variable's name.
     */
    public SolverVariable createErrorVariable(int strength, String prefix) {
        if (numColumns + 1 >= variableCapacity) {
            growTables();
        }

        SolverVariable variable = createVariable(SolverVariable.Type.ERROR, prefix);

        variableIndex = variableIndex + 1;
        numColumns = numColumns + 1;
        variable.id = variableIndex;
        variable.strength = strength;
        cache.solverVariables[variableIndex] = variable;
        goalRow.addVariable(variable);
        return variable;
    }

    /**
     * Same id steps as createErrorVariable, but the variable is of SLACK type and is not added to
     * the goal row.
     */
    public SolverVariable createSlackVariable() {
        if (numColumns + 1 >= variableCapacity) {
            growTables();
        }

        SolverVariable variable = createVariable(SolverVariable.Type.SLACK, null);
        variableIndex = variableIndex + 1;
        numColumns = numColumns + 1;
        variable.id = variableIndex;
        cache.solverVariables[variableIndex] = variable;
        return variable;
    }

    /**
     * Returns the variable of a ConstraintAnchor, creating it on the anchor if it has none. A new
     * id is given when the id is unset, above variableIndex (e.g. kept from before reset) or no
     * longer in the cache; such a variable is reset first if it had an id, and is marked
     * UNRESTRICTED. Null, or any object that is not a ConstraintAnchor, yields null.
     */
    public SolverVariable createObjectVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        if (numColumns + 1 >= variableCapacity) {
            growTables();
        }
        SolverVariable variable = null;
        if (anchor instanceof ConstraintAnchor) {
            ConstraintAnchor a = (ConstraintAnchor) anchor;
            variable = a.getSolverVariable();
            if (variable == null) {
                a.createSolverVariable(cache);
                variable = a.getSolverVariable();
            }
            if (variable.id == -1 || variable.id > variableIndex || cache.solverVariables[variable.id] == null) {
                if (variable.id != -1) {
                    // was created before, we need to keep that valid
                    variable.reset();
                }
                variableIndex++;
                numColumns++;
                variable.id = variableIndex;
                variable.type = SolverVariable.Type.UNRESTRICTED;
                cache.solverVariables[variableIndex] = variable;
            }
        }
        return variable;
    }

    /**
     * Hands out a cleared row, reusing a pooled one when possible and counting each new allocation
     * in the miss counter of the pool in use; the row is not added to the system.
     */
    public ArrayRow createRow() {
        ArrayRow row;
        if (usePoolA) {
            row = cache.arrayRowPool.acquire();
            if (row == null) {
                row = new BasicRow(cache);
                rowPoolMissesAlt++;
            } else {
                row.reset();
            }
        } else {
            row = cache.basicRowPool.acquire();
            if (row == null) {
                row = new ArrayRow(cache);
                rowPoolMisses++;
            } else {
                row.reset();
            }
        }
        SolverVariable.acquireCounter();
        return row;
    }

    /**
     * Same steps as createSlackVariable.
     */
    public SolverVariable createExtraSlack() {
        if (numColumns + 1 >= variableCapacity) {
            growTables();
        }
        SolverVariable variable = createVariable(SolverVariable.Type.SLACK, null);
        variableIndex = variableIndex + 1;
        numColumns = numColumns + 1;
        variable.id = variableIndex;
        cache.solverVariables[variableIndex] = variable;
        return variable;
    }

    public Cache getCache() {
        return cache;
    }

    /**
     * Rounds half up by adding 0.5 and truncating, e.g. 12.5 gives 13; truncation goes toward
     * zero, so -2.7 gives -2. An anchor with no variable gives 0, and a non-ConstraintAnchor
     * argument throws ClassCastException at the cast.
     */
    public int getRoundedValue(Object anchor) {
        ConstraintAnchor a = ((ConstraintAnchor) anchor);
        SolverVariable r = a.getSolverVariable();
        if (r != null) {
            int val = (int) (r.computedValue + 0.5f);
            return val;
        } else {
            return 0;
        }
    }

    /** Using the current set of constraints, minimize the objective function */
    public void minimize() {
        // With nothing to minimize, the row constants are only copied into the variables.
        if (goalRow.isEmpty()) {
            updateConstants();
            return;
        }
        // While waiting for layout or in the final pass, the solver runs only if some stored row
        // is not simple, since simple rows already hold their answers as constants.
        if (!(waitingForLayout || isFinalPass)) {
            runSolver(goalRow);
        } else {
            boolean recheck = false;
            for (int i = 0; i < numRows; i++) {
                ArrayRow row = rows[i];
                if (!row.isSimple) {
                    recheck = true;
                    break;
                }
            }
            if (!recheck) {
                updateConstants();
            } else {
                runSolver(goalRow);
            }
        }
    }

    /**
     * ArrayRow whose constants use ArrayLinkedVariables; being an inner class, each one holds a
     * reference to its LinearSystem.
     */
    class BasicRow extends ArrayRow {

        public BasicRow(Cache cache) {
            constants = new ArrayLinkedVariables(this, cache);
        }
    }
}
