/*
 * Holds fixed mowing schedule tables, one per model, and getTable picks one by a numeric code.
 * Each table is a list of rows keyed by garden size and working days, with a cycle count, a cycle
 * length and two start times. The lookups scan rows in insertion order and return data from the
 * first row matching both keys, or 0 or null when none does. Subclasses fill the rows and may
 * override area count, charge time and the hasLanguages flag.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import java.util.ArrayList;
import java.util.List;

public class WizardTables {

    static abstract class WizardTable {

        /**
         * Rows are grouped by working days (7, then 6, then 5), with sizes rising by 50. All-zero
         * rows mark sizes with no schedule for that many days; their workingDays is 0, so no
         * lookup with 5 to 7 days matches them. No size and day pair repeats in the tables below,
         * so first-match order does not change any result.
         */
        final List<Row> rows = new ArrayList<>();


        /**
         * Placeholder rows count here, so the result is the largest size in any group: 300 for M3,
         * 500 for M5, 750 for M7, and 0 for an empty list.
         */
        public int getMaxGargenSize() {
            int max = 0;
            for (Row row : rows) {
                if (max < row.gardenSize)
                    max = row.gardenSize;
            }
            return max;
        }

        /**
         * Returns row.workingDays only when it equals haveToCut, so the result is haveToCut or 0.
         * For M3, size 200 with 6 days gives 6, while 250 with 6 gives 0.
         */
        public int getMinWorkingDaysForDimension(int dimension, int haveToCut) {
            for (Row row : rows) {
                if (row.gardenSize == dimension && row.workingDays == haveToCut)
                    return row.workingDays;
            }
            return 0;
        }

        /**
         * For M7, size 450 with 7 days hits Row(450, 2, 80, 7, ...) and returns 2.
         */
        public int getCycleCountForDimension(int dimension, int haveToCut) {
            for (Row row : rows) {
                if (row.gardenSize == dimension && row.workingDays == haveToCut)
                    return row.numCycles;
            }
            return 0;
        }

        /**
         * Builds a new array on each call, and callers must handle null for a missing pair. For
         * M3, size 50 with 7 days gives {660, 0}, and 200 with 7 gives {660, 900}.
         */
        public int[] getDefaultTimesForDimension(int dimension, int haveToCut) {
            for (Row row : rows) {
                if (row.gardenSize == dimension && row.workingDays == haveToCut)
                    return new int[]{row.startTime1, row.startTime2};
            }
            return null;
        }

        /**
         * For M5, size 400 with 7 days returns 360.
         */
        public int getCycleDurationForDimension(int dimension, int haveToCut) {
            for (Row row : rows) {
                if (row.gardenSize == dimension && row.workingDays == haveToCut)
                    return row.minutes;
            }
            return 0;
        }

        public abstract int getAreaCount();

        /**
         * No table here overrides this, so every table returns 500.
         */
        public int getMetersLimit() {
            return 500;
        }

        /**
         * M7 overrides this and returns 120.
         */
        public int getChargeTime() {
            return 75;
        }

        public boolean hasLanguages() {
            return false;
        }
    }

    static final class M3 extends WizardTable {

        public M3() {

            rows.add(new Row(50, 1, 30, 7, 660, 0));
            rows.add(new Row(100, 1, 45, 7, 660, 0));
            rows.add(new Row(150, 1, 60, 7, 660, 0));
            rows.add(new Row(200, 2, 45, 7, 660, 900));
            rows.add(new Row(250, 2, 60, 7, 660, 900));
            rows.add(new Row(300, 2, 60, 7, 660, 900));

            rows.add(new Row(50, 1, 45, 6, 660, 0));
            rows.add(new Row(100, 1, 60, 6, 660, 0));
            rows.add(new Row(150, 2, 40, 6, 660, 900));
            rows.add(new Row(200, 2, 60, 6, 660, 900));
            rows.add(new Row(250, 0, 0, 0, 0, 0));
            rows.add(new Row(300, 0, 0, 0, 0, 0));

            rows.add(new Row(50, 1, 45, 5, 660, 0));
            rows.add(new Row(100, 2, 40, 5, 660, 900));
            rows.add(new Row(150, 2, 60, 5, 660, 900));
            rows.add(new Row(200, 0, 0, 0, 0, 0));
            rows.add(new Row(250, 0, 0, 0, 0, 0));
            rows.add(new Row(300, 0, 0, 0, 0, 0));


        }

        @Override
        public int getAreaCount() {
            return 1;
        }
    }

    /**
     * From size 350 the 7-day rows switch to a single long cycle starting at 600; the 6-day rows
     * do the same from 300, and the 5-day rows from 200.
     */
    static final class M5 extends WizardTable {

        public M5() {

            rows.add(new Row(50, 1, 30, 7, 660, 0));
            rows.add(new Row(100, 1, 45, 7, 660, 0));
            rows.add(new Row(150, 1, 60, 7, 660, 0));

            rows.add(new Row(200, 2, 45, 7, 660, 900));
            rows.add(new Row(250, 2, 60, 7, 660, 900));
            rows.add(new Row(300, 2, 60, 7, 660, 900));

            rows.add(new Row(350, 1, 300, 7, 600, 0));
            rows.add(new Row(400, 1, 360, 7, 600, 0));
            rows.add(new Row(450, 1, 480, 7, 600, 0));
            rows.add(new Row(500, 1, 540, 7, 600, 0));
            //### 6 Days ###
            rows.add(new Row(50, 1, 45, 6, 660, 0));
            rows.add(new Row(100, 1, 60, 6, 660, 0));
            rows.add(new Row(150, 2, 40, 6, 660, 900));
            rows.add(new Row(200, 2, 60, 6, 660, 900));
            rows.add(new Row(250, 2, 60, 6, 660, 900));

            rows.add(new Row(300, 1, 300, 6, 600, 0));
            rows.add(new Row(350, 1, 360, 6, 600, 0));

            rows.add(new Row(400, 0, 0, 0, 0, 0));
            rows.add(new Row(450, 0, 0, 0, 0, 0));
            rows.add(new Row(500, 0, 0, 0, 0, 0));

            //### 5 Days ###
            rows.add(new Row(50, 1, 45, 5, 660, 0));
            rows.add(new Row(100, 2, 40, 5, 660, 900));
            rows.add(new Row(150, 2, 60, 5, 660, 900));

            rows.add(new Row(200, 1, 300, 5, 600, 0));
            rows.add(new Row(250, 1, 360, 5, 600, 0));
            rows.add(new Row(300, 1, 360, 5, 600, 0));

            rows.add(new Row(350, 0, 0, 0, 0, 0));
            rows.add(new Row(400, 0, 0, 0, 0, 0));
            rows.add(new Row(450, 0, 0, 0, 0, 0));

            rows.add(new Row(500, 0, 0, 0, 0, 0));

        }

        @Override
        public int getAreaCount() {
            return 1;
        }
    }

    /**
     * The only table with two areas, a 120 charge time and hasLanguages true. Every row starts at
     * 600, and two-cycle rows add 900.
     */
    static final class M7 extends WizardTable {

        public M7() {

            rows.add(new Row(50, 1, 30, 7, 600, 0));
            rows.add(new Row(100, 1, 45, 7, 600, 0));
            rows.add(new Row(150, 1, 45, 7, 600, 0));
            rows.add(new Row(200, 1, 60, 7, 600, 0));
            rows.add(new Row(250, 1, 90, 7, 600, 0));
            rows.add(new Row(300, 1, 105, 7, 600, 0));
            rows.add(new Row(350, 1, 105, 7, 600, 0));
            rows.add(new Row(400, 1, 120, 7, 600, 0));

            rows.add(new Row(450, 2, 80, 7, 600, 900));
            rows.add(new Row(500, 2, 80, 7, 600, 900));
            rows.add(new Row(550, 2, 80, 7, 600, 900));

            rows.add(new Row(600, 2, 90, 7, 600, 900));
            rows.add(new Row(650, 2, 105, 7, 600, 900));
            rows.add(new Row(700, 2, 120, 7, 600, 900));
            rows.add(new Row(750, 2, 120, 7, 600, 900));
            //### 6 Days ###
            rows.add(new Row(50, 1, 40, 6, 600, 0));
            rows.add(new Row(100, 1, 50, 6, 600, 0));
            rows.add(new Row(150, 1, 50, 6, 600, 0));
            rows.add(new Row(200, 1, 75, 6, 600, 0));
            rows.add(new Row(250, 1, 105, 6, 600, 0));
            rows.add(new Row(300, 1, 120, 6, 600, 0));
            rows.add(new Row(350, 1, 120, 6, 600, 0));

            rows.add(new Row(400, 2, 75, 6, 600, 900));
            rows.add(new Row(450, 2, 90, 6, 600, 900));
            rows.add(new Row(500, 2, 100, 6, 600, 900));
            rows.add(new Row(550, 2, 100, 6, 600, 900));
            rows.add(new Row(600, 2, 105, 6, 600, 900));

            rows.add(new Row(650, 0, 0, 0, 0, 0));
            rows.add(new Row(700, 0, 0, 0, 0, 0));
            rows.add(new Row(750, 0, 0, 0, 0, 0));
            //### 5 Days ###
            rows.add(new Row(50, 1, 50, 5, 600, 0));
            rows.add(new Row(100, 1, 60, 5, 600, 0));
            rows.add(new Row(150, 1, 60, 5, 600, 0));

            rows.add(new Row(200, 1, 90, 5, 600, 0));
            rows.add(new Row(250, 2, 70, 5, 600, 900));
            rows.add(new Row(300, 2, 80, 5, 600, 900));
            rows.add(new Row(350, 2, 80, 5, 600, 900));

            rows.add(new Row(400, 2, 90, 5, 600, 900));
            rows.add(new Row(450, 2, 100, 5, 600, 900));
            rows.add(new Row(500, 2, 110, 5, 600, 900));
            rows.add(new Row(550, 2, 120, 5, 600, 900));

            rows.add(new Row(600, 0, 0, 0, 0, 0));
            rows.add(new Row(650, 0, 0, 0, 0, 0));
            rows.add(new Row(700, 0, 0, 0, 0, 0));

            rows.add(new Row(750, 0, 0, 0, 0, 0));

        }

        @Override
        public int getAreaCount() {
            return 2;
        }

        @Override
        public int getChargeTime() {
            return 120;
        }

        @Override
        public boolean hasLanguages() {
            return true;
        }
    }

    /**
     * workingDays is the fourth constructor argument, after minutes, not next to gardenSize.
     */
    public static class Row {
        int gardenSize;
        int numCycles;
        int minutes;
        int workingDays;
        int startTime1;
        int startTime2;

        Row(int gardenSize, int numCycles, int minutes,
            int workingDays, int startTime1, int startTime2) {
            this.gardenSize = gardenSize;
            this.numCycles = numCycles;
            this.minutes = minutes;
            this.workingDays = workingDays;
            this.startTime1 = startTime1;
            this.startTime2 = startTime2;
        }

    }

    /**
     * Builds a new table on each call. Any code other than 105, 139 or 140 returns null, which
     * callers must check.
     */
    public static WizardTable getTable(int num) {
        if (num == 105)
            return new M3();
        if(num == 139)
            return new M5();
        if (num == 140)
            return new M7();
        return null;
    }
}
