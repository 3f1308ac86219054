/*
 * Waits for a tag carrying NDEF messages and ends with the first non-blank text record it finds.
 * The tag can arrive in the intent that launched the activity, or later through foreground
 * dispatch, which while the activity is resumed routes tag intents back to this same instance via
 * onNewIntent. onPause turns the dispatch off again. If a tag has no usable text record, the
 * screen stays open and shows a message, so the user can present another card.
 */
package com.cynovia.loyaltyapp.mauritius.modules.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import unnamed.ActivityNfcBinding;

/**
 * Reads the card holder's name from a loyalty card held against the phone: the first NDEF text
 * record of the card. The name goes back to the caller as the String extra "DATA" with
 * RESULT_OK; cancel, or a device without NFC, returns RESULT_CANCELED.
 */
public class NFCActivity extends BaseActivity {

    private ActivityNfcBinding binding;
    private NfcAdapter nfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc);
        binding.nfcCancelButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A disabled adapter is treated like a missing one: only the message changes, and the
        // activity stays open until the user cancels.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            binding.nfcMessage.setText(R.string.nfc_not_available);
        }
        // Covers a launch by tag discovery; on a normal launch the NDEF extra is absent and
        // readCard returns early.
        readCard(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            // SINGLE_TOP makes the dispatched tag intent reach this running instance through
            // onNewIntent instead of starting a new one.
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 12 a PendingIntent must declare its mutability; it is made mutable so
            // the system can add the tag extras when it fills it in.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            // Null filters and tech lists mean every discovered tag goes to this activity while it
            // is in the foreground.
            nfcAdapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, intent, flags), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch must be turned off before the activity leaves the foreground; the
        // guard mirrors the one in onResume, so dispatch is only disabled where it was enabled.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readCard(intent);
    }

    private void readCard(Intent intent) {
        if (intent == null) {
            return;
        }
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages == null) {
            return;
        }
        for (Parcelable message : messages) {
            // The cast relies on the EXTRA_NDEF_MESSAGES array holding NdefMessage objects.
            for (NdefRecord record : ((NdefMessage) message).getRecords()) {
                String text = readText(record);
                // Blank text is skipped, so a card whose first text record is only spaces still
                // yields its next text record; the returned name is trimmed.
                if (text != null && !text.trim().isEmpty()) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("DATA", text.trim()));
                    finish();
                    return;
                }
            }
        }
        // Reached when no record in any message gave non-blank text.
        binding.nfcMessage.setText(R.string.nfc_no_name);
    }

    /**
     * The text of a well-known text record (status byte: bit 7 UTF-16, bits 0-5 the length of the
     * language code that precedes the text); null for any other record.
     */
    static String readText(NdefRecord record) {
        if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN || !Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        byte[] payload = record.getPayload();
        if (payload == null || payload.length == 0) {
            return null;
        }
        // The low six bits of the status byte give the language-code length. For example, status
        // 0x02 means a two-byte code, so start is 3, and a 10-byte payload leaves its last 7 bytes
        // as the text, decoded as UTF-8 because bit 7 is clear.
        int languageLength = payload[0] & 0x3F;
        int start = 1 + languageLength;
        // A start equal to the payload length yields an empty string, which readCard then skips;
        // only a code longer than the payload is rejected here.
        if (start > payload.length) {
            return null;
        }
        return new String(payload, start, payload.length - start,
                (payload[0] & 0x80) != 0 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
    }
}
