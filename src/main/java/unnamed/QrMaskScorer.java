package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * This class implements the scoring for QR-code masking.<br>
 * 遮罩评分<br>
 * 本类负责二维码遮罩的分数评估。
 * <p>
 * A total penalty score is obtained via several rules.
 */
final class QrMaskScorer {
    /**
     * Calculates the run-length penalty of <code>matrix</code> over both rows and columns.
     *
     * @param matrix A ByteMatrix of QR code.
     * @return The sum of the row and column run penalties.
     */
    static int totalPenalty(final ByteMatrix matrix) {
        // Only the run rule. Block, finder and balance penalties are separate methods the caller
        // must add.
        return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
    }

    /**
     * Calculates the penalty for runs of five or more equal modules.
     *
     * @param matrix A ByteMatrix of QR code.
     * @param row    Scan rows for true and columns for false.
     * @return The run penalty of the matrix in the chosen direction.
     */
    private static int countRunPenalty(final ByteMatrix matrix, final boolean row) {
        // Row mode walks height lines of width modules, and column mode swaps the two. The array
        // is indexed [row][column].
        final int lines = (row) ? matrix.getHeight() : matrix.getWidth();
        final int lineLength = (!row) ? matrix.getHeight() : matrix.getWidth();
        final byte[][] Array = matrix.getArray();

        int penalty = 0;

        for (int i = 0; i < lines; i++) {
            // Run state resets for each line, so a run never spans two lines.
            byte runValue = -1;
            int runLength = 0;
            for (int j = 0; j < lineLength; j++) {
                final byte value = (row) ? Array[i][j] : Array[j][i];
                if (value == runValue) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        // A run of 5 scores 3, and each extra module adds 1: a run of 7 scores 5.
                        penalty += (runLength - 5) + 3;
                    }
                    runValue = value;
                    runLength = 1;
                }
            }
            // Scores the run that reaches the line end. Without this, trailing runs would score
            // nothing.
            if (runLength >= 5) {
                penalty += (runLength - 5) + 3;
            }
        }

        return penalty;
    }

    /**
     * Calculates the total 2×2 block penalty score of <code>matrix</code><br>
     * 计算矩阵的 2×2 块惩罚分数
     *
     * @param matrix A ByteMatrix of QR code.
     * @return The block penalty score of <code>matrix</code>.
     */
    static int countBlockPenalty(final ByteMatrix matrix) {
        int penalty = 0;

        final byte[][] array = matrix.getArray();
        final int cols = matrix.getWidth();
        final int rows = matrix.getHeight();

        // Both loops stop one short so i + 1 and j + 1 stay in bounds. A matrix with fewer than
        // two rows scores 0.
        for (int i = 0; i < rows - 1; i++) {
            for (int j = 0; j < cols - 1; j++) {

                final byte[] array_i = array[i];
                final byte[] array_i1 = array[i + 1];

                final int val = array_i[j];
                if (val == array_i1[j]) {
                    if (val == array_i[j + 1]) {
                        if (val == array_i1[j + 1]) {
                            // Overlapping blocks each count: a uniform 3×3 area holds four blocks
                            // and scores 12.
                            penalty++;
                        }
                    }
                }
            }
        }

        return (penalty * 3);
    }

    /**
     * Calculates the finder pattern penalty score of <code>matrix</code><br>
     * 计算矩阵的定位图形惩罚分数
     *
     * @param matrix A ByteMatrix of QR code.
     * @return The finder pattern penalty score of <code>matrix</code>.
     */
    static int countFinderPatternPenalty(final ByteMatrix matrix) {
        final byte[][] array = matrix.getArray();
        final int cols = matrix.getWidth();
        final int rows = matrix.getHeight();
        int penalty = 0;

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {

                final byte[] array_i = array[i];

                // Matches dark, light, dark, dark, dark, light, dark with four light modules on
                // either side. j + 6 < cols keeps the pattern in bounds.
                if (j + 6 < cols && array_i[j] == 1
                        && array_i[j + 1] == 0 && array_i[j + 2] == 1
                        && array_i[j + 3] == 1 && array_i[j + 4] == 1
                        && array_i[j + 5] == 0 && array_i[j + 6] == 1
                        && (isRangeClear(array_i, j - 4, j)
                        || isRangeClear(array_i, j + 7, j + 11))) {
                    penalty++;
                }
                if (i + 6 < rows && array[i][j] == 1
                        && array[i + 1][j] == 0 && array[i + 2][j] == 1
                        && array[i + 3][j] == 1 && array[i + 4][j] == 1
                        && array[i + 5][j] == 0 && array[i + 6][j] == 1
                        && (isColumnRangeClear(array, j, i - 4, i)
                        || isColumnRangeClear(array, j, i + 7, i + 11))) {
                    penalty++;
                }

            }
        }
        // Each horizontal or vertical match costs 40.
        return penalty * 40;
    }

    /**
     * Calculates the dark module balance penalty score of <code>matrix</code><br>
     * 计算矩阵的暗块平衡惩罚分数
     *
     * @param matrix A ByteMatrix of QR code.
     * @return The dark module balance penalty score of <code>matrix</code>.
     */
    static int countDarkModuleBalancePenalty(final ByteMatrix matrix) {
        int darkCell = 0;
        final byte[][] array = matrix.getArray();
        final int cols = matrix.getWidth();
        final int rows = matrix.getHeight();

        for (int i = 0; i < rows; i++) {
            final byte[] array_i = array[i];
            for (int j = 0; j < cols; j++) {
                if (array_i[j] == 1) {
                    darkCell++;
                }
            }
        }

        final int total = matrix.getHeight() * matrix.getWidth();
        // Adds 10 for each full 5% away from half dark, truncated. Example: 21×21 = 441 with 150
        // dark gives |300 − 441| = 141, then 1410 / 441 = 3, so 30. An empty matrix throws
        // ArithmeticException here.
        return Math.abs(darkCell * 2 - total) * 10 / total * 10;
    }

    /**
     * Evaluate if a mask should be applied at a specific location in a two-dimensional matrix.<br>
     * 根据掩码图案及二进制数组中的 <i>x</i> 和 <i>y</i> 坐标判断是否应添加遮罩
     *
     * @param maskPattern Mask pattern. (0 – 7)<br>
     *                    遮罩图案编号（0-7）
     * @param x           Column/X-coordinate.<br>
     *                    水平坐标
     * @param y           Row/Y-coordinate.<br>
     *                    垂直坐标
     * @return true if a mask should be applied at the given location
     * @throws IllegalArgumentException if <code>maskPattern</code> is not 0-7
     */
    static boolean isMaskBitSet(final int maskPattern, final int x, final int y) {

        final boolean isApplied;

        // y is the row and x the column. Example for case 4: x = 3, y = 2 gives (1 + 1) & 1 = 0,
        // so the mask applies.
        switch (maskPattern) {
            case 0:
                isApplied = ((y + x) & 0x1) == 0;
                break;

            case 1:
                isApplied = (y & 0x1) == 0;
                break;

            case 2:
                isApplied = x % 3 == 0;
                break;

            case 3:
                isApplied = (y + x) % 3 == 0;
                break;

            case 4:
                isApplied = (((y / 2) + (x / 3)) & 0x1) == 0;
                break;

            case 5:
                // Both terms are non-negative, so the sum is 0 only when y·x is a multiple of 6.
                isApplied = (((y * x) & 0x1) + ((y * x) % 3)) == 0;
                break;

            case 6:
                isApplied = (((((y * x) & 0x1) + ((y * x) % 3)) & 0x1) == 0);
                break;

            case 7:
                isApplied = (((((y * x) % 3) + ((y + x) & 0x1)) & 0x1) == 0);
                break;

            default: //无效的遮罩图案数字
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return isApplied;
    }

    private static boolean isRangeClear(final byte[] array, int start, int limit) {
        // The range is clamped to the line, so modules past an edge count as light. An empty range
        // returns true.
        start = Math.max(start, 0);
        limit = Math.min(limit, array.length);
        for (int i = start; i < limit; i++) {
            if (array[i] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isColumnRangeClear(final byte[][] array,
                                              final int col, int start, int limit) {
        start = Math.max(start, 0);
        // limit is clamped to the row count, array.length.
        limit = Math.min(limit, array.length);
        for (int i = start; i < limit; i++) {
            if (array[i][col] == 1) {
                return false;
            }
        }
        return true;
    }
}
