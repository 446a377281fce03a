/*
 * Supplies the parameters for a request by passing "cashier" and "main" to the inherited
 * createParams.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {

    @Override
    public JSONObject buildParams() throws JSONException {
        return createParams("cashier","main");
    }

}
