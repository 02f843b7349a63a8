/*
 * Looks up currency rates through the public Yahoo query endpoint on YAHOORETROFIT; the %s in
 * QUERY takes a currency code, so "USD" asks for the pair USDEUR.
 */
package de.draveria.android.retrofit;

import android.support.annotation.NonNull;

import de.draveria.android.data.entities.YahooCurrencyEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YahooCurrencyInterface {

    String QUERY = "select * from yahoo.finance.xchange where pair in (" + "\"%sEUR\"" + ")";


    @NonNull
    @GET("/v1/public/yql?format=json&env=store://datatables.org/alltableswithkeys")
    Call<YahooCurrencyEntity> currencyChange(@Query("q") String q);

}
