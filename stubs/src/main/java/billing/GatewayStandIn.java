// Stand-in base for the payment gateway screens that the app opens (billing services that cannot
// be had here). The screen shows the gateway's name and the amount it was handed, and a Close
// button; Close or Back answers "not paid" in the result form its opener reads. Only a test can
// make it answer paid (GatewayStandIn.paid = true). Not any gateway's real screen.
package billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GatewayStandIn extends Activity {

    /** Set by a test only: the gateway screens then answer paid. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append(": payment not available here");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key.toLowerCase().contains("amount") || key.equals("price")) {
                    text.append("\n").append(key).append(": ").append(extras.get(key));
                }
            }
        }
        TextView label = new TextView(this);
        label.setText(text);
        root.addView(label);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        root.addView(close);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        Intent answer = paid ? paidAnswer() : notPaidAnswer();
        setResult(answer == null ? RESULT_CANCELED : RESULT_OK, answer);
        finish();
    }

    /** The result data its opener reads as "not paid"; null: the screen is cancelled. */
    protected Intent notPaidAnswer() {
        return null;
    }

    /** The result data its opener reads as paid; null: the screen is cancelled. */
    protected Intent paidAnswer() {
        return null;
    }

    /** Status form (STATUS SUCCESS / FAILED). */
    protected static Intent status(String status) {
        return new Intent().putExtra("STATUS", status);
    }

    /** "success" form: "fail"/"failed" when not paid; the paid value and "success22" when paid. */
    protected static Intent success(String value) {
        return value == null ? new Intent().putExtra("success", "fail").putExtra("failed", "failed")
                : new Intent().putExtra("success", value).putExtra("success22", "success22");
    }
}
