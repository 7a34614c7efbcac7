/*
 * Handles the ad list response for AdsActivity. A successful response is parsed with Gson into
 * Advertisement and AmazonAffiliate lists, which are appended to the activity's lists before each
 * adapter is notified. The progress view is hidden on every outcome, and only a network error
 * shows the error view.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.video_call.activities.AdsActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import app.models.Advertisement;
import app.models.AmazonAffiliate;

public class AdsResponseHandler implements StringRequestListener {
    public final AdsActivity adsActivity;

    public AdsResponseHandler(AdsActivity adsActivity) {
        this.adsActivity = adsActivity;
    }

    @Override
    public void onError(ANError anError) {
        this.adsActivity.progressView.setVisibility(View.GONE);
        // A network failure shows the error view, while the parse failures below only hide the
        // spinner.
        this.adsActivity.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String responseString) {

        Log.e("response", responseString);


        try {
            JSONObject jsonObject = new JSONObject(responseString);
            boolean success = jsonObject.getBoolean("success");
            // When success is false nothing is added and only the progress view is hidden.
            if (success) {
                /*Advertise Section*/

                final ArrayList<Advertisement> advertisement = new Gson()
                        .fromJson(jsonObject.getJSONObject("data").getJSONArray("advertise").toString(),
                                new TypeToken<ArrayList<Advertisement>>() {
                                }.getType());

                if (advertisement != null) {
                    // addAll appends, so a second response adds its items after the first instead
                    // of replacing them.
                    this.adsActivity.advertiseList.addAll(advertisement);
                }


                Log.e("AdsActivity", "Size dataList: " +
                        this.adsActivity.advertiseList.size());

                this.adsActivity.advertiseAdapter.notifyDataSetChanged();

                // Parsed after the advertise list has already been applied and shown; if data
                // lacks an amazon_affiliate array, the exception leaves the advertisements in
                // place and the affiliate list unchanged.
                final ArrayList<AmazonAffiliate> amazonAffiliate = new Gson()
                        .fromJson(jsonObject.getJSONObject("data").getJSONArray("amazon_affiliate").toString(),
                                new TypeToken<ArrayList<AmazonAffiliate>>() {
                                }.getType());

                if (amazonAffiliate != null) {
                    this.adsActivity.amazonAffiliateList.addAll(amazonAffiliate);
                }


                Log.e("AdsActivity", "Size amazon_affiliate: " +
                        this.adsActivity.amazonAffiliateList.size());

                this.adsActivity.amazonAffiliateAdapter.notifyDataSetChanged();
            }
            this.adsActivity.progressView.setVisibility(View.GONE);

        } catch (Exception e) {
            // Any parse or shape error lands here, for example a response without a success or
            // data key.
            e.printStackTrace();
            this.adsActivity.progressView.setVisibility(View.GONE);
        }

    }
}
