/*
 * Static entry list that DetailActivity pages through by index.
 */
package com.syromex.MashoorNaatain;

import java.util.ArrayList;

public class GlobelVariable {
    public static ArrayList<NaatsClass> arrayList;
}
