/*
 * Value object holding a code range, stored as two unsigned byte values and their difference, plus
 * four short arrays of one to three dimensions. Equality and hashing cover the range values and
 * the contents of every array through shared helpers, not the array references.
 */
package media.dvb.tables;

import arrays.ByteArrays;

import comparison.ArrayComparison;

public class CodeTable {

    private int codeLow;

    private int codeHigh;

    private int codeRange;

    private short[][][] table1;

    private short[][][] table2;

    private short[][] table3;

    private short[] table4;

    public CodeTable(
        byte codeLowByte,
        byte codeHighByte,
        short[][][] table1,
        short[][][] table2,
        short[][] table3,
        short[] table4
    ) {
        // Masking with 0xFF reads the bytes as unsigned, so (byte) -2 gives 254 and both bounds
        // lie in 0 to 255.
        this.codeLow = codeLowByte & 0xFF;
        this.codeHigh = codeHighByte & 0xFF;
        // The range is not clamped. A high of 200 and a low of 10 give 190, while a high below the
        // low gives a negative range.
        this.codeRange = this.codeHigh - this.codeLow;
        // Arrays are kept by reference, so later changes made through the caller's arrays or the
        // getters show up in equals and hashCode.
        this.table1 = table1;
        this.table2 = table2;
        this.table3 = table3;
        this.table4 = table4;
    }

    public short[][][] getTable1() {
        return table1;
    }

    public short[][][] getTable2() {
        return table2;
    }

    public short[] getTable4() {
        return table4;
    }

    public short[][] getTable3() {
        return table3;
    }

    public int getCodeRange() {
        return codeRange;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof CodeTable) {
            CodeTable codeTable = (CodeTable) obj;
            if (codeLow == codeTable.getCodeLow() &&
            codeHigh == codeTable.getCodeHigh() &&
                codeRange == codeTable.getCodeRange() &&
                ArrayComparison.equals3D(table1, codeTable.getTable1()) &&
                ArrayComparison.equals3D(table2, codeTable.getTable2()) &&
                ArrayComparison.equals2D(table3, codeTable.getTable3()) &&
                ArrayComparison.equals1D(table4, codeTable.getTable4())
            ) {
                result = true;
            }
        }
        return result;
    }

    public int getCodeLow() {
        return codeLow;
    }

    public int getCodeHigh() {
       return codeHigh;
    }

    @Override
    public int hashCode() {
        final int prime = 37;
        // Each step multiplies by 37 and adds the next value. A low of 1, a high of 2 and a range
        // of 1 give 37 * 1 + 2 = 39, then 39 * 37 + 1 = 1444.
        int result = codeLow;
        result = prime * result + codeHigh;
        result = prime * result + codeRange;
        result = prime * result + ByteArrays.hashCode3D(table1);
        result = prime * result + ByteArrays.hashCode3D(table2);
        result = prime * result + ByteArrays.hashCode2D(table3);
        result = prime * result + ByteArrays.hashCode1D(table4);
        return result;
    }
}
