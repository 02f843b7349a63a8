/*
 * Holds a fixed table of numbers in public static fields: several hundred int fields with small
 * values from 0 to 66, and over a hundred int arrays that hold ordered lists of large ids. Nothing
 * here computes anything. One static initializer fills in the fields when the JVM first
 * initializes the class, and other code just reads them. Until then the ints read 0 and the arrays
 * read null. The fields are not final and reads return no copies, so if any code assigns a field
 * or writes into an array, every later reader sees the change.
 */
package app.ui.res;

/**
 * The class is final and has only static members. The compiler still supplies a public no-argument
 * constructor, but an instance carries no state, so code reaches the fields through the class
 * name.
 */
public final class ResourceIds {

    /**
     * Like every int field below, valueA0 holds 0 until the static block runs, and after that it
     * holds the number assigned there (10 here). Values repeat freely across fields, so a number
     * cannot be traced back to one name. The only way to learn the value for a name is to read its
     * assignment.
     */
    public static int valueA0;

    /**
     * valueA1, valueB1 and valueC1 get 39, 40 and 41. The same suffix restarts at 0 for valueE1
     * through valueK1 (0 to 6), and restarts again at valueM1, valueQ1, valueT1 and valueX1.
     * Fields that share a suffix therefore do not form one sequence.
     */
    public static int valueA1;

    public static int valueA3;

    public static int valueA5;

    /**
     * The suffix-6 fields step by one from 14 at valueA6 to 27 at valueN6. Then valueO6 jumps to
     * 30, and valueP6 to valueS6 continue from 31 to 34, so no field in this run gets 28 or 29.
     */
    public static int valueA6;

    public static int valueA7;

    /**
     * valueA8 through valueU8 rise by one from 5 to 25. The count then restarts, with valueW8 to
     * valueZ8 at 0 to 3.
     */
    public static int valueA8;

    /**
     * The uppercase suffix-9 fields, valueA9 through valueZ9, each hold one more than the one
     * before, from 14 up to 39. For example, valueM9, the thirteenth in the run, is 26.
     */
    public static int valueA9;

    /**
     * The suffix-a fields do not form one count. valueAa to valueCa are 0 to 2, and valueFa to
     * valueMa restart at 0 and reach 7. The lowercase valueaa to valueqa run from 40 to 56, and
     * then valuera jumps to 59.
     */
    public static int valueAa;

    public static int valueB0;

    public static int valueB1;

    public static int valueB4;

    public static int valueB6;

    public static int valueB7;

    public static int valueB8;

    public static int valueB9;

    public static int valueBa;

    public static int valueC0;

    public static int valueC1;

    public static int valueC4;

    public static int valueC6;

    public static int valueC7;

    public static int valueC8;

    public static int valueC9;

    public static int valueCa;

    public static int valueD0;

    public static int valueD4;

    public static int valueD6;

    public static int valueD7;

    public static int valueD8;

    public static int valueD9;

    /**
     * The fields with a single capital letter after value form a count of their own. valueE to
     * valueP take 0 to 11 in letter order, then valueR restarts at 1 and valueY ends at 8.
     */
    public static int valueE;

    public static int valueE0;

    public static int valueE1;

    public static int valueE4;

    public static int valueE6;

    public static int valueE7;

    public static int valueE8;

    public static int valueE9;

    public static int valueF;

    public static int valueF0;

    public static int valueF1;

    public static int valueF4;

    public static int valueF6;

    public static int valueF8;

    public static int valueF9;

    public static int valueFa;

    public static int valueG;

    public static int valueG0;

    public static int valueG1;

    public static int valueG4;

    public static int valueG6;

    public static int valueG7;

    public static int valueG8;

    public static int valueG9;

    public static int valueGa;

    public static int valueH;

    public static int valueH0;

    public static int valueH1;

    public static int valueH4;

    public static int valueH6;

    public static int valueH7;

    public static int valueH8;

    public static int valueH9;

    public static int valueHa;

    public static int valueI;

    public static int valueI0;

    public static int valueI1;

    public static int valueI4;

    public static int valueI6;

    public static int valueI7;

    public static int valueI8;

    public static int valueI9;

    public static int valueIa;

    public static int valueJ;

    public static int valueJ0;

    public static int valueJ1;

    public static int valueJ2;

    public static int valueJ4;

    public static int valueJ6;

    public static int valueJ7;

    public static int valueJ8;

    public static int valueJ9;

    public static int valueJa;

    public static int valueK;

    public static int valueK0;

    public static int valueK1;

    public static int valueK2;

    public static int valueK3;

    public static int valueK4;

    public static int valueK6;

    public static int valueK7;

    public static int valueK8;

    public static int valueK9;

    public static int valueKa;

    public static int valueL;

    public static int valueL2;

    public static int valueL3;

    public static int valueL5;

    public static int valueL6;

    public static int valueL7;

    public static int valueL8;

    public static int valueL9;

    public static int valueLa;

    public static int valueM;

    public static int valueM1;

    public static int valueM2;

    public static int valueM4;

    public static int valueM5;

    public static int valueM6;

    public static int valueM7;

    public static int valueM8;

    public static int valueM9;

    public static int valueMa;

    public static int valueN;

    public static int valueN0;

    public static int valueN1;

    public static int valueN2;

    public static int valueN4;

    public static int valueN5;

    public static int valueN6;

    public static int valueN7;

    public static int valueN8;

    public static int valueN9;

    public static int valueO;

    public static int valueO1;

    public static int valueO4;

    public static int valueO5;

    public static int valueO6;

    public static int valueO7;

    public static int valueO8;

    public static int valueO9;

    public static int valueP;

    public static int valueP0;

    public static int valueP2;

    public static int valueP4;

    public static int valueP5;

    public static int valueP6;

    public static int valueP7;

    public static int valueP8;

    public static int valueP9;

    public static int valueQ0;

    public static int valueQ1;

    public static int valueQ2;

    public static int valueQ3;

    public static int valueQ4;

    public static int valueQ6;

    public static int valueQ7;

    public static int valueQ8;

    public static int valueQ9;

    public static int valueR;

    public static int valueR0;

    public static int valueR1;

    public static int valueR3;

    public static int valueR4;

    public static int valueR5;

    public static int valueR6;

    public static int valueR7;

    public static int valueR8;

    public static int valueR9;

    public static int valueS;

    public static int valueS0;

    public static int valueS2;

    public static int valueS3;

    public static int valueS4;

    public static int valueS5;

    public static int valueS6;

    public static int valueS7;

    public static int valueS8;

    public static int valueS9;

    public static int valueT;

    public static int valueT0;

    public static int valueT1;

    public static int valueT2;

    public static int valueT4;

    public static int valueT5;

    public static int valueT7;

    public static int valueT8;

    public static int valueT9;

    public static int valueU;

    public static int valueU0;

    public static int valueU1;

    public static int valueU2;

    public static int valueU3;

    public static int valueU4;

    public static int valueU5;

    public static int valueU7;

    public static int valueU8;

    public static int valueU9;

    public static int valueV;

    public static int valueV0;

    public static int valueV1;

    public static int valueV2;

    public static int valueV3;

    public static int valueV4;

    public static int valueV5;

    public static int valueV7;

    public static int valueV9;

    public static int valueW;

    public static int valueW0;

    public static int valueW2;

    public static int valueW3;

    public static int valueW5;

    public static int valueW7;

    public static int valueW8;

    public static int valueW9;

    public static int valueX;

    public static int valueX0;

    public static int valueX1;

    public static int valueX2;

    public static int valueX3;

    public static int valueX4;

    public static int valueX5;

    public static int valueX7;

    public static int valueX8;

    public static int valueX9;

    public static int valueY;

    public static int valueY0;

    public static int valueY1;

    public static int valueY2;

    public static int valueY3;

    public static int valueY4;

    public static int valueY5;

    public static int valueY7;

    public static int valueY8;

    public static int valueY9;

    /**
     * valueZ0 is 11, one more than valueY0. The suffix-0 fields from valueR0 to valueZ0 climb from
     * 3 to 11, after valueP0 and valueQ0 restart at 0 and 1.
     */
    public static int valueZ0;

    public static int valueZ1;

    public static int valueZ2;

    public static int valueZ3;

    public static int valueZ4;

    public static int valueZ5;

    public static int valueZ6;

    public static int valueZ7;

    public static int valueZ8;

    public static int valueZ9;

    /**
     * The lowercase suffix-0 fields restart at 0. valuea0 to valuel0 run from 0 to 11, valuen0 and
     * valueo0 are 0 and 1, and valueq0 to valuez0 run from 0 to 9.
     */
    public static int valuea0;

    /**
     * valuea1 through valuez1 form an unbroken run of 26 fields from 12 to 37. For example,
     * valuem1 is 24 and valuez1 is 37.
     */
    public static int valuea1;

    public static int valuea2;

    public static int valuea3;

    public static int valuea4;

    public static int valuea6;

    public static int valuea8;

    public static int valuea9;

    /**
     * valueaa is 40, the start of the lowercase suffix-a run, which rises by one per letter to 56
     * at valueqa. valuera is 59, and valuesa to valueya continue from 60 to 66, the largest value
     * any field gets.
     */
    public static int valueaa;

    public static int valueb0;

    public static int valueb1;

    public static int valueb2;

    public static int valueb3;

    public static int valueb4;

    public static int valueb5;

    public static int valueb6;

    public static int valueb7;

    public static int valueb9;

    public static int valueba;

    public static int valuec0;

    public static int valuec1;

    public static int valuec2;

    public static int valuec3;

    public static int valuec4;

    public static int valuec5;

    public static int valuec6;

    public static int valuec7;

    public static int valuec9;

    public static int valueca;

    public static int valued0;

    public static int valued1;

    public static int valued2;

    public static int valued3;

    public static int valued4;

    public static int valued5;

    public static int valued6;

    public static int valued8;

    public static int valued9;

    public static int valueda;

    public static int valuee0;

    public static int valuee1;

    public static int valuee2;

    public static int valuee3;

    public static int valuee4;

    public static int valuee5;

    public static int valuee6;

    public static int valuee8;

    public static int valuee9;

    public static int valueea;

    public static int valuef0;

    public static int valuef1;

    public static int valuef2;

    public static int valuef3;

    public static int valuef4;

    public static int valuef5;

    public static int valuef8;

    public static int valuef9;

    public static int valuefa;

    public static int valueg0;

    public static int valueg1;

    public static int valueg2;

    public static int valueg3;

    public static int valueg4;

    public static int valueg6;

    public static int valueg7;

    public static int valueg8;

    public static int valueg9;

    public static int valuega;

    public static int valueh0;

    public static int valueh1;

    public static int valueh2;

    public static int valueh4;

    public static int valueh5;

    public static int valueh6;

    public static int valueh8;

    public static int valueh9;

    public static int valueha;

    public static int valuei0;

    public static int valuei1;

    public static int valuei2;

    public static int valuei3;

    public static int valuei4;

    public static int valuei5;

    public static int valuei6;

    public static int valuei7;

    public static int valuei8;

    public static int valuei9;

    public static int valueia;

    public static int valuej0;

    public static int valuej1;

    public static int valuej2;

    public static int valuej4;

    public static int valuej6;

    public static int valuej8;

    public static int valueja;

    public static int valuek0;

    public static int valuek1;

    public static int valuek2;

    public static int valuek3;

    public static int valuek4;

    public static int valuek5;

    public static int valuek6;

    public static int valuek8;

    public static int valuek9;

    public static int valueka;

    /**
     * valuel to values take 0 to 7 in letter order, and valuev to valuex take 0 to 2. So a bare
     * lowercase letter does not give a unique number either.
     */
    public static int valuel;

    public static int valuel0;

    public static int valuel1;

    public static int valuel2;

    public static int valuel3;

    public static int valuel4;

    public static int valuel5;

    public static int valuel7;

    public static int valuela;

    public static int valuem;

    public static int valuem1;

    public static int valuem2;

    public static int valuem4;

    public static int valuem6;

    public static int valuem7;

    public static int valuem9;

    public static int valuema;

    public static int valuen;

    public static int valuen0;

    public static int valuen1;

    public static int valuen2;

    public static int valuen5;

    public static int valuen6;

    public static int valuen7;

    public static int valuen9;

    public static int valuena;

    public static int valueo;

    public static int valueo0;

    public static int valueo1;

    public static int valueo2;

    public static int valueo4;

    public static int valueo5;

    public static int valueo6;

    public static int valueo7;

    public static int valueo9;

    public static int valueoa;

    public static int valuep;

    public static int valuep1;

    public static int valuep2;

    public static int valuep3;

    public static int valuep4;

    public static int valuep5;

    public static int valuep6;

    public static int valuep7;

    public static int valuep9;

    public static int valuepa;

    public static int valueq;

    public static int valueq0;

    public static int valueq1;

    public static int valueq2;

    public static int valueq3;

    public static int valueq4;

    public static int valueq6;

    public static int valueq7;

    public static int valueq9;

    public static int valueqa;

    public static int valuer;

    public static int valuer0;

    public static int valuer1;

    public static int valuer2;

    public static int valuer3;

    public static int valuer5;

    public static int valuer6;

    public static int valuer7;

    public static int valuer9;

    public static int valuera;

    /**
     * This is an ordinary int field in a plain class, not an enum, so the name collides with
     * nothing the language generates. It gets 7, the last value in the valuel-to-values run.
     */
    public static int values;

    public static int values0;

    public static int values1;

    public static int values2;

    public static int values4;

    public static int values5;

    public static int values6;

    public static int values7;

    public static int values8;

    public static int values9;

    public static int valuesa;

    public static int valuet0;

    public static int valuet1;

    public static int valuet2;

    public static int valuet4;

    public static int valuet5;

    public static int valuet6;

    public static int valuet7;

    public static int valuet9;

    public static int valueta;

    public static int valueu0;

    public static int valueu1;

    public static int valueu4;

    public static int valueu6;

    public static int valueu7;

    public static int valueu9;

    public static int valueua;

    public static int valuev;

    public static int valuev0;

    public static int valuev1;

    public static int valuev2;

    public static int valuev4;

    public static int valuev6;

    public static int valuev8;

    public static int valuev9;

    public static int valueva;

    public static int valuew;

    public static int valuew0;

    public static int valuew1;

    public static int valuew2;

    public static int valuew4;

    public static int valuew5;

    public static int valuew6;

    public static int valuew7;

    public static int valuew8;

    public static int valuew9;

    public static int valuewa;

    public static int valuex;

    public static int valuex0;

    public static int valuex1;

    public static int valuex4;

    public static int valuex5;

    public static int valuex6;

    public static int valuex7;

    public static int valuex8;

    public static int valuex9;

    public static int valuexa;

    public static int valuey0;

    public static int valuey1;

    public static int valuey3;

    public static int valuey4;

    public static int valuey5;

    public static int valuey6;

    public static int valuey7;

    public static int valuey8;

    public static int valuey9;

    public static int valueya;

    public static int valuez0;

    public static int valuez1;

    public static int valuez3;

    public static int valuez4;

    public static int valuez5;

    public static int valuez6;

    public static int valuez7;

    public static int valuez8;

    public static int valuez9;

    /**
     * The int array fields stay null until the static block assigns them. Each assignment there
     * creates its own array, so no two fields share an array object, even where the contents
     * match. The arrays are handed out by reference, so a caller that writes into one changes it
     * for every reader.
     */
    public static int[] idsa;

    public static int[] idsb;

    public static int[] idsc;

    /**
     * idsd is assigned a zero-length array, not null. A loop over it runs no times, and its length
     * reads 0 without any null check.
     */
    public static int[] idsd;

    public static int[] idse;

    public static int[] idsf;

    public static int[] idsg;

    public static int[] idsh;

    public static int[] idsi;

    public static int[] idsj;

    public static int[] idsk;

    public static int[] idst;

    public static int[] idsu;

    public static int[] idsy;

    public static int[] idsz;

    public static int[] idsA;

    public static int[] idsB;

    public static int[] idsC;

    public static int[] idsD;

    public static int[] idsQ;

    public static int[] idsZ;

    public static int[] idsm0;

    public static int[] idsp0;

    public static int[] idsL0;

    public static int[] idsM0;

    public static int[] idsO0;

    public static int[] idsD1;

    public static int[] idsL1;

    public static int[] idsP1;

    public static int[] idsS1;

    public static int[] idsW1;

    public static int[] idsu2;

    public static int[] idsx2;

    public static int[] idsy2;

    public static int[] idsz2;

    public static int[] idsA2;

    public static int[] idsB2;

    public static int[] idsC2;

    public static int[] idsD2;

    public static int[] idsE2;

    public static int[] idsF2;

    public static int[] idsG2;

    public static int[] idsH2;

    public static int[] idsI2;

    public static int[] idsO2;

    public static int[] idsR2;

    public static int[] idsh3;

    public static int[] idsj3;

    public static int[] idsm3;

    public static int[] idsn3;

    public static int[] idso3;

    public static int[] idss3;

    public static int[] idst3;

    public static int[] idsu3;

    public static int[] idsv3;

    public static int[] idsw3;

    public static int[] idsx3;

    public static int[] idsB3;

    public static int[] idsC3;

    public static int[] idsD3;

    public static int[] idsE3;

    public static int[] idsF3;

    public static int[] idsG3;

    public static int[] idsH3;

    public static int[] idsI3;

    public static int[] idsJ3;

    public static int[] idsM3;

    public static int[] idsN3;

    public static int[] idsO3;

    public static int[] idsP3;

    public static int[] idsT3;

    public static int[] idsn4;

    public static int[] idsr4;

    public static int[] idsA4;

    public static int[] idsL4;

    public static int[] idsW4;

    public static int[] idsa5;

    public static int[] idsg5;

    public static int[] idsj5;

    public static int[] idsm5;

    public static int[] idsq5;

    public static int[] idsu5;

    public static int[] idsv5;

    public static int[] idsB5;

    public static int[] idsC5;

    public static int[] idsD5;

    public static int[] idsE5;

    public static int[] idsF5;

    public static int[] idsG5;

    public static int[] idsH5;

    public static int[] idsI5;

    public static int[] idsJ5;

    public static int[] idsK5;

    public static int[] idsQ5;

    public static int[] idsf6;

    public static int[] idsl6;

    public static int[] idsT6;

    public static int[] idsU6;

    public static int[] idsV6;

    public static int[] idsW6;

    public static int[] idsX6;

    public static int[] idsY6;

    public static int[] idsa7;

    public static int[] idsd7;

    public static int[] idse7;

    public static int[] idsf7;

    public static int[] idsh7;

    public static int[] idsj7;

    public static int[] idsk7;

    public static int[] idsv7;

    public static int[] idsF7;

    public static int[] idsb8;

    public static int[] idsc8;

    public static int[] idsl8;

    public static int[] idsm8;

    public static int[] idsn8;

    public static int[] idso8;

    public static int[] idsp8;

    public static int[] idsq8;

    public static int[] idsr8;

    public static int[] idst8;

    public static int[] idsu8;

    public static int[] idsV8;

    public static int[] idsj9;

    public static int[] idsl9;

    public static int[] idsza;

    public static int[] idsDa;

    public static int[] idsEa;

    public static int[] idsNa;

    public static int[] idsOa;

    public static int[] idsPa;

    public static int[] idsQa;

    public static int[] idsRa;

    public static int[] idsSa;

    public static int[] idsTa;

    static {
        // The static block runs once, when the JVM initializes the class; at the latest, that is
        // the first read of any of these fields. The JVM's class-initialization rules make the
        // assigned values visible to every thread that reads them afterwards. None of the fields
        // is a compile-time constant, so other classes read the current values at run time rather
        // than copying the numbers in when compiled. A change here therefore takes effect without
        // recompiling the readers.
        valueA0=10;
        valueA1=39;
        valueA3=5;
        valueA5=4;
        valueA6=14;
        valueA7=4;
        valueA8=5;
        valueA9=14;
        // Zero is assigned explicitly here, and also for many other fields such as valueB4, valueE
        // and valueFa. Callers therefore cannot treat a field that reads 0 as unset.
        valueAa=0;
        valueB0=11;
        valueB1=40;
        valueB4=0;
        valueB6=15;
        valueB7=5;
        valueB8=6;
        valueB9=15;
        valueBa=1;
        valueC0=12;
        valueC1=41;
        valueC4=1;
        valueC6=16;
        valueC7=6;
        valueC8=7;
        valueC9=16;
        valueCa=2;
        valueD0=13;
        valueD4=2;
        valueD6=17;
        valueD7=9;
        valueD8=8;
        valueD9=17;
        valueE=0;
        valueE0=14;
        valueE1=0;
        valueE4=3;
        valueE6=18;
        valueE7=10;
        valueE8=9;
        valueE9=18;
        valueF=1;
        valueF0=15;
        valueF1=1;
        valueF4=4;
        valueF6=19;
        valueF8=10;
        valueF9=19;
        valueFa=0;
        valueG=2;
        valueG0=16;
        valueG1=2;
        valueG4=5;
        valueG6=20;
        valueG7=0;
        valueG8=11;
        valueG9=20;
        valueGa=1;
        valueH=3;
        valueH0=17;
        valueH1=3;
        valueH4=6;
        valueH6=21;
        valueH7=2;
        valueH8=12;
        valueH9=21;
        valueHa=2;
        valueI=4;
        valueI0=18;
        valueI1=4;
        valueI4=7;
        valueI6=22;
        valueI7=3;
        valueI8=13;
        valueI9=22;
        valueIa=3;
        valueJ=5;
        valueJ0=19;
        valueJ1=5;
        // The suffix-2 fields skip 1 at the start. valueJ2 is 0, valueK2 to valueN2 are 2 to 5,
        // and the count restarts at valueP2, valueS2 and valuea2. The lowercase run from valuea2
        // to valuet2 covers 3 to 22 with no gaps.
        valueJ2=0;
        valueJ4=8;
        valueJ6=23;
        valueJ7=4;
        valueJ8=14;
        valueJ9=23;
        valueJa=4;
        valueK=6;
        valueK0=20;
        valueK1=6;
        valueK2=2;
        valueK3=0;
        valueK4=9;
        valueK6=24;
        valueK7=5;
        valueK8=15;
        valueK9=24;
        valueKa=5;
        valueL=7;
        valueL2=3;
        valueL3=1;
        valueL5=0;
        valueL6=25;
        valueL7=6;
        valueL8=16;
        valueL9=25;
        valueLa=6;
        valueM=8;
        valueM1=0;
        valueM2=4;
        valueM4=0;
        valueM5=1;
        valueM6=26;
        valueM7=7;
        valueM8=17;
        valueM9=26;
        valueMa=7;
        valueN=9;
        valueN0=3;
        valueN1=1;
        valueN2=5;
        valueN4=1;
        valueN5=2;
        valueN6=27;
        valueN7=8;
        valueN8=18;
        valueN9=27;
        valueO=10;
        valueO1=2;
        valueO4=2;
        valueO5=3;
        valueO6=30;
        valueO7=9;
        valueO8=19;
        valueO9=28;
        valueP=11;
        valueP0=0;
        valueP2=0;
        valueP4=3;
        valueP5=4;
        valueP6=31;
        valueP7=10;
        valueP8=20;
        valueP9=29;
        valueQ0=1;
        valueQ1=0;
        valueQ2=1;
        valueQ3=0;
        valueQ4=4;
        valueQ6=32;
        valueQ7=11;
        valueQ8=21;
        valueQ9=30;
        valueR=1;
        valueR0=3;
        valueR1=1;
        valueR3=1;
        valueR4=5;
        valueR5=0;
        valueR6=33;
        valueR7=12;
        valueR8=22;
        valueR9=31;
        valueS=2;
        valueS0=4;
        valueS2=0;
        valueS3=2;
        valueS4=6;
        valueS5=1;
        valueS6=34;
        valueS7=13;
        valueS8=23;
        valueS9=32;
        valueT=3;
        valueT0=5;
        valueT1=0;
        valueT2=1;
        valueT4=7;
        valueT5=2;
        valueT7=14;
        valueT8=24;
        valueT9=33;
        valueU=4;
        valueU0=6;
        valueU1=1;
        valueU2=2;
        valueU3=0;
        // valueU4 jumps to 11 from valueT4's 7, and valueV4 follows at 12, so 8 to 10 are unused
        // in this stretch of suffix-4 fields.
        valueU4=11;
        valueU5=3;
        valueU7=15;
        valueU8=25;
        valueU9=34;
        valueV=5;
        valueV0=7;
        valueV1=2;
        valueV2=3;
        valueV3=1;
        valueV4=12;
        valueV5=4;
        valueV7=16;
        valueV9=35;
        valueW=6;
        valueW0=8;
        valueW2=4;
        valueW3=2;
        valueW5=5;
        valueW7=17;
        valueW8=0;
        valueW9=36;
        valueX=7;
        valueX0=9;
        valueX1=0;
        valueX2=5;
        valueX3=3;
        valueX4=0;
        valueX5=6;
        valueX7=18;
        valueX8=1;
        valueX9=37;
        valueY=8;
        valueY0=10;
        valueY1=1;
        valueY2=6;
        valueY3=4;
        valueY4=1;
        valueY5=7;
        valueY7=19;
        valueY8=2;
        valueY9=38;
        valueZ0=11;
        valueZ1=2;
        valueZ2=7;
        valueZ3=5;
        valueZ4=2;
        valueZ5=8;
        valueZ6=0;
        valueZ7=20;
        valueZ8=3;
        valueZ9=39;
        valuea0=0;
        valuea1=12;
        valuea2=3;
        valuea3=8;
        valuea4=6;
        valuea6=9;
        valuea8=21;
        valuea9=4;
        valueaa=40;
        valueb0=1;
        valueb1=13;
        valueb2=4;
        valueb3=9;
        valueb4=7;
        valueb5=0;
        valueb6=10;
        valueb7=0;
        valueb9=5;
        valueba=41;
        valuec0=2;
        valuec1=14;
        valuec2=5;
        valuec3=10;
        valuec4=8;
        valuec5=1;
        valuec6=11;
        valuec7=1;
        valuec9=6;
        valueca=42;
        valued0=3;
        valued1=15;
        valued2=6;
        valued3=11;
        valued4=9;
        valued5=2;
        valued6=12;
        valued8=0;
        valued9=7;
        valueda=43;
        valuee0=4;
        valuee1=16;
        valuee2=7;
        valuee3=12;
        valuee4=10;
        valuee5=3;
        valuee6=13;
        valuee8=1;
        valuee9=8;
        valueea=44;
        valuef0=5;
        valuef1=17;
        valuef2=8;
        // valuef3 is 15, while valuee3 was 12, so 13 and 14 are skipped here. valueg3 then
        // continues at 16.
        valuef3=15;
        valuef4=11;
        valuef5=4;
        valuef8=2;
        valuef9=9;
        valuefa=45;
        valueg0=6;
        valueg1=18;
        valueg2=9;
        valueg3=16;
        valueg4=12;
        valueg6=0;
        valueg7=0;
        valueg8=3;
        valueg9=10;
        valuega=46;
        valueh0=7;
        valueh1=19;
        valueh2=10;
        valueh4=13;
        valueh5=0;
        valueh6=1;
        valueh8=4;
        valueh9=12;
        valueha=47;
        valuei0=8;
        valuei1=20;
        valuei2=11;
        valuei3=0;
        valuei4=14;
        valuei5=1;
        valuei6=2;
        valuei7=0;
        valuei8=5;
        valuei9=14;
        valueia=48;
        valuej0=9;
        valuej1=21;
        valuej2=12;
        valuej4=15;
        valuej6=3;
        valuej8=6;
        valueja=49;
        valuek0=10;
        valuek1=22;
        valuek2=13;
        valuek3=0;
        valuek4=16;
        valuek5=0;
        valuek6=4;
        valuek8=7;
        // valuek9 restarts the lowercase suffix-9 count at 0, after valuei9 reached 14. valuem9
        // restarts it at 0 again, and from there the run ends at 13 with valuez9.
        valuek9=0;
        valueka=50;
        valuel=0;
        valuel0=11;
        valuel1=23;
        valuel2=14;
        valuel3=1;
        valuel4=19;
        valuel5=1;
        valuel7=0;
        valuela=51;
        valuem=1;
        valuem1=24;
        valuem2=15;
        valuem4=20;
        valuem6=0;
        valuem7=1;
        valuem9=0;
        valuema=52;
        valuen=2;
        valuen0=0;
        valuen1=25;
        valuen2=16;
        valuen5=0;
        valuen6=1;
        valuen7=2;
        valuen9=1;
        valuena=53;
        valueo=3;
        valueo0=1;
        valueo1=26;
        valueo2=17;
        valueo4=0;
        valueo5=1;
        valueo6=2;
        valueo7=3;
        valueo9=2;
        valueoa=54;
        valuep=4;
        valuep1=27;
        valuep2=18;
        valuep3=0;
        valuep4=1;
        valuep5=2;
        valuep6=3;
        valuep7=4;
        valuep9=3;
        valuepa=55;
        valueq=5;
        valueq0=0;
        valueq1=28;
        valueq2=19;
        valueq3=1;
        valueq4=2;
        valueq6=4;
        valueq7=5;
        valueq9=4;
        valueqa=56;
        valuer=6;
        valuer0=1;
        valuer1=29;
        valuer2=20;
        valuer3=2;
        valuer5=0;
        valuer6=5;
        valuer7=6;
        valuer9=5;
        // valuera is 59, and no field in the block gets 57 or 58. After it the run continues one
        // per letter up to valueya.
        valuera=59;
        values=7;
        values0=2;
        values1=30;
        values2=21;
        values4=1;
        values5=1;
        values6=6;
        values7=7;
        values8=0;
        values9=6;
        valuesa=60;
        valuet0=3;
        valuet1=31;
        valuet2=22;
        valuet4=2;
        valuet5=2;
        valuet6=7;
        valuet7=8;
        valuet9=7;
        valueta=61;
        valueu0=4;
        valueu1=32;
        valueu4=3;
        valueu6=8;
        valueu7=9;
        valueu9=8;
        valueua=62;
        valuev=0;
        valuev0=5;
        valuev1=33;
        valuev2=0;
        valuev4=4;
        valuev6=9;
        valuev8=0;
        valuev9=9;
        valueva=63;
        valuew=1;
        valuew0=6;
        valuew1=34;
        valuew2=1;
        valuew4=6;
        valuew5=0;
        valuew6=10;
        valuew7=0;
        valuew8=1;
        valuew9=10;
        valuewa=64;
        valuex=2;
        valuex0=7;
        valuex1=35;
        valuex4=7;
        valuex5=1;
        valuex6=11;
        valuex7=1;
        valuex8=2;
        valuex9=11;
        valuexa=65;
        valuey0=8;
        valuey1=36;
        valuey3=3;
        valuey4=8;
        valuey5=2;
        valuey6=12;
        valuey7=2;
        valuey8=3;
        valuey9=12;
        valueya=66;
        valuez0=9;
        valuez1=37;
        valuez3=4;
        valuez4=9;
        valuez5=3;
        valuez6=13;
        valuez7=3;
        valuez8=4;
        valuez9=13;
        // The scalars are all assigned before any array, and every list in the block is in
        // ascending numeric order; here, 29 entries rise from 2130968655 to 2130969803. A binary
        // search over a list depends on that order, so a new entry has to go at its sorted place.
        // In lists that mix sizes, such as idsg, the smaller numbers come first for the same
        // reason.
        idsa = new int[]{2130968655, 2130968663, 2130968664, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968926, 2130968948, 2130968949, 2130968984, 2130969114, 2130969121, 2130969129, 2130969130, 2130969134, 2130969157, 2130969178, 2130969313, 2130969440, 2130969498, 2130969506, 2130969507, 2130969652, 2130969656, 2130969790, 2130969803};
        // A one-entry list. Its only value, 16842931, is also the first entry of idsE2, idsI3 and
        // idsl6, but each of those is built as its own separate array.
        idsb = new int[]{16842931};
        idsc = new int[]{16843071};
        idsd = new int[0];
        idse = new int[]{2130968655, 2130968663, 2130968817, 2130969114, 2130969656, 2130969803};
        idsf = new int[]{2130969008, 2130969163};
        idsg = new int[]{16842994, 2130968724, 2130968725, 2130969302, 2130969303, 2130969435, 2130969583, 2130969597};
        // idsh and idsn8 hold the same six numbers in the same order, but they are separate
        // arrays, so a write into one leaves the other unchanged.
        idsh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        idsi = new int[]{16842960, 16843161};
        // Starts with 16843161, which is the only entry of idso8 and the last entry of idsi.
        idsj = new int[]{16843161, 16843849, 16843850, 16843851};
        // Three small numbers (16842964, 16843919 and 16844096) come before five large ones.
        // 2130968984, found here, is the only entry of idsH2 and also appears in idsa, idsZ,
        // idsI2, idsR2, idsT3, idsQ5, idsl6 and idsc8.
        idsk = new int[]{16842964, 16843919, 16844096, 2130968984, 2130969009, 2130969292, 2130969293, 2130969641};
        idst = new int[]{2130969632, 2130969633, 2130969638, 2130969639};
        idsu = new int[]{2130969287, 2130969288, 2130969289};
        idsy = new int[]{16843033, 2130969622, 2130969788, 2130969789};
        idsz = new int[]{16843074, 2130969783, 2130969784, 2130969785};
        // Seven entries, all small: 16842804, then 16843117 to 16843120, then 16843666 and
        // 16843667. 16842804 is also the first entry of idsB, idsO0, idsq5, idsza and idsEa.
        idsA = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries. The last four, 2130969093, 2130969102, 2130969701 and 2130969756, are also
        // the last four of idsV8, whose other entries are all small numbers.
        idsB = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971, 2130968972, 2130968973, 2130968988, 2130969060, 2130969093, 2130969102, 2130969206, 2130969295, 2130969701, 2130969756};
        // One of the longest lists in the class, with more than a hundred entries. Most of it is
        // runs of consecutive numbers, such as 2130968580 to 2130968592, which makes a dropped or
        // repeated entry hard to spot by eye. Checking against the ascending order is the
        // practical test.
        idsC = new int[]{16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968647, 2130968696, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968727, 2130968728, 2130968755, 2130968765, 2130968830, 2130968831, 2130968832, 2130968834, 2130968835, 2130968836, 2130968837, 2130968854, 2130968856, 2130968867, 2130968894, 2130968945, 2130968946, 2130968947, 2130968954, 2130968960, 2130968977, 2130968978, 2130968981, 2130968982, 2130968983, 2130969129, 2130969147, 2130969298, 2130969299, 2130969300, 2130969301, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969466, 2130969467, 2130969468, 2130969497, 2130969499, 2130969517, 2130969521, 2130969522, 2130969523, 2130969557, 2130969560, 2130969561, 2130969562, 2130969607, 2130969608, 2130969665, 2130969724, 2130969726, 2130969727, 2130969728, 2130969730, 2130969731, 2130969732, 2130969733, 2130969744, 2130969745, 2130969805, 2130969806, 2130969808, 2130969809, 2130969846, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870};
        idsD = new int[]{2130968656, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969131, 2130969132, 2130969382, 2130969447, 2130969844, 2130969845};
        idsQ = new int[]{16843065, 2130969119, 2130969158, 2130969396, 2130969572, 2130969575, 2130969818, 2130969821, 2130969823};
        idsZ = new int[]{2130968665, 2130968984, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969122, 2130969439, 2130969459, 2130969461, 2130969462};
        idsm0 = new int[]{16843072, 2130969172};
        // 22 entries. Seven of them, 2130969338 to 2130969340, 2130969459, 2130969461, 2130969462
        // and 2130969465, make up idsx3 in the same order. After those come 2130969566 and
        // 2130969569.
        idsp0 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130969108, 2130969338, 2130969339, 2130969340, 2130969459, 2130969461, 2130969462, 2130969465, 2130969566, 2130969569};
        idsL0 = new int[]{2130968627};
        // Its entries 2130968885, 2130968886, 2130968888, 2130968889 and 2130968891 are five of
        // the seven consecutive numbers from 2130968885 to 2130968891. idsv7 lists all seven.
        idsM0 = new int[]{16843071, 16843072, 2130968732, 2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968885, 2130968886, 2130968888, 2130968889, 2130968891};
        // Contains the pair 2130969566 and 2130969569. The same pair appears in idsR2, idsT3,
        // idsL4, idsl6, idsv7, idsl9 and idsp0, and idsj5 holds that pair and nothing else.
        idsO0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968758, 2130968759, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968781, 2130968782, 2130968783, 2130968785, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968998, 2130969120, 2130969135, 2130969139, 2130969537, 2130969566, 2130969569, 2130969580, 2130969746, 2130969761};
        idsD1 = new int[]{2130968757, 2130968777, 2130968778, 2130968779, 2130969563, 2130969598, 2130969599};
        idsL1 = new int[]{2130969159, 2130969161, 2130969162};
        idsP1 = new int[]{2130968806, 2130968809};
        idsS1 = new int[]{2130968807, 2130969369, 2130969564};
        idsW1 = new int[]{2130968821, 2130968822, 2130968823, 2130968892, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969032, 2130969104, 2130969386, 2130969547, 2130969549, 2130969642, 2130969790, 2130969792, 2130969793, 2130969800, 2130969804};
        idsu2 = new int[]{2130969217, 2130969218};
        idsx2 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969202};
        idsy2 = new int[]{16843015, 2130968722, 2130968730, 2130968731};
        // idsz2, idsA2, idsC2 and idsG3 all draw on the run from 2130969219 to 2130969291, but
        // with different gaps. idsz2 and idsA2 hold 2130969219 to 2130969264 without a break,
        // idsC2 omits 2130969237 and 2130969260, and idsG3 omits 2130969253. None of the four can
        // stand in for another.
        idsz2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968676, 2130968677, 2130968678, 2130968751, 2130968874, 2130968875, 2130968964, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969291, 2130969429, 2130969430, 2130969474, 2130969481, 2130969490, 2130969511, 2130969512, 2130969513, 2130969826, 2130969828, 2130969830, 2130969851};
        idsA2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677, 2130968678, 2130968751, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968871, 2130968874, 2130968875, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969210, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969285, 2130969291};
        idsB2 = new int[]{2130968877, 2130969486};
        // It is also the only list of those four that holds 16843189, 16843190 and 2130968576.
        // Each of them sits at its sorted place among the shared entries.
        idsC2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968576, 2130968632, 2130968633, 2130968676, 2130968677, 2130968678, 2130968751, 2130968874, 2130968875, 2130968943, 2130968964, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969291, 2130969429, 2130969430, 2130969474, 2130969481, 2130969490, 2130969513, 2130969828, 2130969830};
        idsD2 = new int[]{2130969201, 2130969640};
        idsE2 = new int[]{16842931, 2130969214, 2130969215, 2130969216, 2130969265, 2130969278, 2130969279};
        idsF2 = new int[]{2130968645, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968927, 2130968928, 2130968929, 2130969392};
        idsG2 = new int[]{2130968642, 2130968643, 2130968673, 2130968829, 2130968969, 2130969107, 2130969606, 2130969768};
        idsH2 = new int[]{2130968984};
        idsI2 = new int[]{2130968820, 2130968984, 2130969026, 2130969120, 2130969580, 2130969593};
        idsO2 = new int[]{2130968679, 2130968680};
        idsR2 = new int[]{16842766, 2130968665, 2130968666, 2130968695, 2130968984, 2130968998, 2130969038, 2130969039, 2130969120, 2130969133, 2130969384, 2130969504, 2130969537, 2130969566, 2130969569, 2130969580, 2130969839};
        idsh3 = new int[]{2130968679};
        idsj3 = new int[]{2130969189, 2130969296};
        // Seven consecutive numbers, 2130969094 to 2130969100. idsO3 and idsE5 below are also
        // unbroken runs, of six numbers each.
        idsm3 = new int[]{2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100};
        idsn3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969092, 2130969101, 2130969102, 2130969103, 2130969835};
        idso3 = new int[]{16843017, 16843264, 2130969105};
        // idst3 is idss3 without its middle entry, 16842960.
        idss3 = new int[]{16842755, 16842960, 16842961};
        idst3 = new int[]{16842755, 16842961};
        idsu3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        idsv3 = new int[]{16843173, 16844052};
        idsw3 = new int[]{2130968630, 2130968691, 2130968715, 2130968893, 2130968915, 2130969148, 2130969149, 2130969150, 2130969151, 2130969457, 2130969539, 2130969540, 2130969543, 2130969853};
        idsx3 = new int[]{2130969338, 2130969339, 2130969340, 2130969459, 2130969461, 2130969462, 2130969465};
        idsB3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968919, 2130969106, 2130969429, 2130969431, 2130969826, 2130969828, 2130969830};
        // idsC3 and idsE3 each hold 21 entries and agree on the first 16. idsC3 ends with
        // 2130969855 to 2130969859, while idsE3 ends with 2130969854 to 2130969858. The two lists
        // are offset by one only in that final run.
        idsC3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968919, 2130969106, 2130969429, 2130969431, 2130969828, 2130969830, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859};
        idsD3 = new int[]{2130968919, 2130968964, 2130969106, 2130969199, 2130969431, 2130969474, 2130969476, 2130969477, 2130969478, 2130969479, 2130969600, 2130969828};
        idsE3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968919, 2130969106, 2130969429, 2130969431, 2130969828, 2130969830, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858};
        idsF3 = new int[]{2130969106, 2130969431, 2130969432, 2130969433, 2130969449, 2130969451, 2130969452, 2130969832, 2130969833, 2130969834, 2130969848, 2130969849, 2130969850};
        idsG3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968751, 2130968874, 2130968875, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969291, 2130969383, 2130969388, 2130969395, 2130969399};
        idsH3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968949, 2130968958, 2130969389, 2130969579};
        idsI3 = new int[]{16842931, 16842996, 16842997, 16843137};
        idsJ3 = new int[]{2130969156, 2130969160};
        idsM3 = new int[]{16843436, 16843437};
        idsN3 = new int[]{2130968658, 2130968659, 2130968660, 2130968661};
        idsO3 = new int[]{2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346};
        idsP3 = new int[]{16843296, 2130969595, 2130969596};
        idsT3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968903, 2130968984, 2130969134, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969537, 2130969566, 2130969569, 2130969644, 2130969645};
        // Shares 2130969563 and 2130969599 with idsD1. Its first entry, 2130968756, is one below
        // idsD1's first entry, 2130968757.
        idsn4 = new int[]{2130968756, 2130969563, 2130969599};
        idsr4 = new int[]{16843277, 2130968932, 2130968933, 2130968934, 2130968935, 2130969445, 2130969519, 2130969871, 2130969872, 2130969873};
        idsA4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969170, 2130969182, 2130969183, 2130969190, 2130969191, 2130969195};
        idsL4 = new int[]{16843237, 2130968735, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130969537, 2130969566, 2130969569, 2130969634, 2130969644, 2130969645};
        // idsg5 is idsW4 without its middle entry, 2130968750. idsr8 holds only their shared last
        // entry, 2130969840.
        idsW4 = new int[]{2130968730, 2130968750, 2130969840};
        idsa5 = new int[]{2130968950, 2130968955, 2130968956, 2130968959, 2130969207};
        idsg5 = new int[]{2130968730, 2130969840};
        idsj5 = new int[]{2130969566, 2130969569};
        // idsm5 and idsq5 have three entries each and differ only in the first: 16843958 here,
        // 16842804 in idsq5.
        idsm5 = new int[]{16843958, 16844159, 2130969295};
        idsq5 = new int[]{16842804, 16844159, 2130969295};
        idsu5 = new int[]{2130968808, 2130969200};
        idsv5 = new int[]{2130969314, 2130969316, 2130969439, 2130969653, 2130969791};
        idsB5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // 23 entries. idsB5's first five entries all appear here, but its last one, 16843232, does
        // not; this list goes on from 16843233 instead.
        idsC5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968629, 2130968878, 2130969140, 2130969141, 2130969448, 2130969573, 2130969811};
        idsD5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969503, 2130969646};
        idsE5 = new int[]{2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405};
        idsF5 = new int[]{2130968632, 2130968633, 2130968964, 2130969428, 2130969430, 2130969474, 2130969511, 2130969512, 2130969513, 2130969828};
        idsG5 = new int[]{2130969450, 2130969453};
        idsH5 = new int[]{2130968639, 2130968918, 2130969210, 2130969406, 2130969429, 2130969581};
        idsI5 = new int[]{2130968936, 2130969211};
        idsJ5 = new int[]{2130969698, 2130969699, 2130969700};
        idsK5 = new int[]{16843093, 16843097, 16843173, 2130969337, 2130969566};
        idsQ5 = new int[]{2130968665, 2130968984, 2130969168, 2130969169, 2130969174, 2130969175, 2130969179, 2130969180, 2130969181, 2130969193, 2130969194, 2130969195, 2130969205, 2130969390};
        idsf6 = new int[]{2130969113, 2130969177, 2130969391, 2130969459, 2130969465};
        idsl6 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968698, 2130968955, 2130968956, 2130968975, 2130968984, 2130969113, 2130969169, 2130969171, 2130969173, 2130969174, 2130969175, 2130969176, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969192, 2130969195, 2130969196, 2130969390, 2130969566, 2130969569, 2130969647, 2130969648, 2130969649, 2130969650, 2130969812};
        idsT6 = new int[]{2130968805, 2130969696};
        idsU6 = new int[]{2130968646, 2130968961, 2130968962, 2130968963, 2130969294, 2130969379, 2130969387, 2130969434, 2130969443, 2130969455, 2130969538, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969813, 2130969814, 2130969815};
        idsV6 = new int[]{16843126, 16843465, 2130969456};
        idsW6 = new int[]{2130969631};
        idsX6 = new int[]{16842972, 16843551, 2130969253, 2130969429, 2130969851};
        idsY6 = new int[]{2130969369};
        idsa7 = new int[]{2130969397, 2130969843};
        idsd7 = new int[]{2130969458, 2130969464};
        idse7 = new int[]{16842948, 16842987, 16842993, 2130969043, 2130969044, 2130969045, 2130969055, 2130969056, 2130969212, 2130969536, 2130969605, 2130969623};
        idsf7 = new int[]{2130969164};
        idsh7 = new int[]{2130968686};
        idsj7 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968810, 2130968870, 2130968938, 2130969109, 2130969142, 2130969209, 2130969514, 2130969515, 2130969555, 2130969556, 2130969651, 2130969660, 2130969852};
        // Ten entries covering 2130968898 to 2130968908, except 2130968903, which appears in idsT3
        // instead. Because of that gap, the list cannot be rebuilt from just a start value and a
        // count.
        idsk7 = new int[]{2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908};
        idsv7 = new int[]{2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130969566, 2130969569, 2130969644, 2130969645};
        idsF7 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969111, 2130969112, 2130969203, 2130969204, 2130969769, 2130969770, 2130969773, 2130969774, 2130969775, 2130969780, 2130969781, 2130969782, 2130969786, 2130969818, 2130969819, 2130969820, 2130969822};
        idsb8 = new int[]{2130969602, 2130969603, 2130969604};
        idsc8 = new int[]{16843039, 2130968614, 2130968635, 2130968662, 2130968665, 2130968666, 2130968984, 2130969380};
        idsl8 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969498};
        idsm8 = new int[]{16842960, 2130968876};
        idsn8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        idso8 = new int[]{16843161};
        idsp8 = new int[]{2130968939};
        idsq8 = new int[]{16843044, 16843045, 16843074, 2130969582, 2130969616, 2130969663, 2130969664, 2130969666, 2130969776, 2130969777, 2130969778, 2130969817, 2130969824, 2130969825};
        idsr8 = new int[]{2130969840};
        idst8 = new int[]{16842754, 16842994, 16843087};
        // 26 entries: the consecutive numbers 2130969667 to 2130969688, then 2130969690,
        // 2130969692, 2130969693 and 2130969694. 2130969689 and 2130969691 are absent.
        idsu8 = new int[]{2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969690, 2130969692, 2130969693, 2130969694};
        idsV8 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969093, 2130969102, 2130969701, 2130969756};
        idsj9 = new int[]{2130969751};
        // Begins with seven small numbers, from 16842766 to 16843098, followed by runs of large
        // ones such as 2130968702 to 2130968712. A membership test has to cover both sizes.
        idsl9 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969010, 2130969115, 2130969116, 2130969117, 2130969118, 2130969125, 2130969126, 2130969127, 2130969128, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969483, 2130969484, 2130969485, 2130969500, 2130969501, 2130969502, 2130969566, 2130969569, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969657, 2130969658, 2130969659};
        idsza = new int[]{16842804, 2130968996, 2130968997};
        // 30 entries. It includes the six consecutive numbers 2130968879 to 2130968884, which idsa
        // also holds in the same order.
        idsDa = new int[]{16842927, 16843072, 2130968723, 2130968818, 2130968819, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130969313, 2130969315, 2130969381, 2130969390, 2130969437, 2130969438, 2130969498, 2130969652, 2130969654, 2130969655, 2130969790, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969801, 2130969802};
        idsEa = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665};
        // Every entry here also appears in idsB3. idsB3 additionally holds 16843551, 2130968919,
        // 2130969106, 2130969429, 2130969431, 2130969828 and 2130969830.
        idsNa = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969826};
        idsOa = new int[]{16842960, 2130968653, 2130968872, 2130968873, 2130968979, 2130969211, 2130969426, 2130969474, 2130969624, 2130969827, 2130969829};
        idsPa = new int[]{2130968876, 2130969529, 2130969530, 2130969531, 2130969532};
        idsQa = new int[]{16842752, 16842970, 2130969460, 2130969463, 2130969766};
        // Three entries: 16842964, then the consecutive pair 2130968665 and 2130968666. idsR2,
        // idsT3 and idsc8 also contain that pair.
        idsRa = new int[]{16842964, 2130968665, 2130968666};
        // A one-entry list holding 16842948, which is also the first entry of idsz2, idsA2, idsC2,
        // idsG3 and idse7.
        idsSa = new int[]{16842948};
        // The last array assigned. Once this line runs, class initialization completes. Until
        // then, code in the same thread that reads these fields during a cycle of static
        // initializers involving this class can still see 0 or null.
        idsTa = new int[]{16842960, 16842994, 16842995};
    }
}
