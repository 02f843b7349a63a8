/*
 * Top-level response object that holds a FinanceQuery under the key query.
 */
package de.draveria.android.data.entities;

public class YahooCurrencyEntity {

    public FinanceQuery query;
}
