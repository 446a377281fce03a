/*
 * Collects a contact and a feedback text and sends them as an analytics event. Two text watchers
 * keep hasContact and hasContent in step with whether each field is non-empty. updateCommitButton
 * enables the send button only while both flags are true, so the button starts disabled. On send
 * the pair is logged, the activity returns RESULT_FEEDBACK_SENT to its caller and closes, while
 * the back button closes it without setting a result.
 */
package com.pritenia.photo.photowonder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import com.pritenia.photo.photowonder.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    private boolean hasContact;
    private boolean hasContent;

    public static final int RESULT_FEEDBACK_SENT = 1;

    private TextView commitButton;

    private void initViews() {
        findViewById(R.id.feedback_back).setOnClickListener(view -> onBackClicked(view));

        commitButton = findViewById(R.id.feedback_commit);
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(view -> submitFeedback(view));

        EditText contactEditView = findViewById(R.id.feedback_contact);
        contactEditView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Only emptiness matters: any text, even a single space, counts as present.
                hasContact = editable.length() != 0;
                updateCommitButton();
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                    int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {
            }
        });

        EditText contentEditView = findViewById(R.id.feedback_content);
        contentEditView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                hasContent = editable.length() != 0;
                updateCommitButton();
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                    int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void submitFeedback(View view) {
        final Editable contactStr = ((EditText) findViewById(R.id.feedback_contact)).getText();
        final Editable contentStr = ((EditText) findViewById(R.id.feedback_content)).getText();
        // The map holds one entry whose key is the contact text and whose value is the feedback
        // text, so the event is keyed by whatever the user typed: contact abc and text hi give the
        // single entry abc mapped to hi.
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put(contactStr.toString(), contentStr.toString());
            }
        };
        MobclickAgent.onEventObject(getApplicationContext(), "user_feedBack", params);

        // The result is set before finish so that the caller receives it.
        setResult(RESULT_FEEDBACK_SENT);
        finish();
    }

    private void updateCommitButton() {
        commitButton.setEnabled((hasContact) && (hasContent));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
    }

    @Override
    public String getPageName() {
        return "feedback";
    }
}
