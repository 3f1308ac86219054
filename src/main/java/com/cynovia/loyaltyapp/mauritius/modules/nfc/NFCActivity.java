package com.cynovia.loyaltyapp.mauritius.modules.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import unnamed.BarcodeField;

/**
 * Reads the loyalty card number from an NFC card held to the device: the first NDEF text record,
 * or else the tag id in hex. It returns it like the barcode scanner does, as an
 * ArrayList<BarcodeField> under "DATA". Without NFC it closes with RESULT_CANCELED.
 */
public class NFCActivity extends Activity {

    private NfcAdapter nfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String cardNumber = readCardNumber(intent);
        if (cardNumber == null || cardNumber.isEmpty()) return;
        ArrayList<BarcodeField> fields = new ArrayList<>();
        fields.add(new BarcodeField("NFC", cardNumber));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("DATA", fields));
        finish();
    }

    private static String readCardNumber(Intent intent) {
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages != null) {
            for (Parcelable message : messages) {
                for (NdefRecord record : ((NdefMessage) message).getRecords()) {
                    byte[] payload = record.getPayload();
                    if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && payload.length > 0) {
                        // Text record: status byte (language code length in the low 6 bits), then the code.
                        int languageLength = payload[0] & 0x3F;
                        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, StandardCharsets.UTF_8).trim();
                    }
                }
            }
        }
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) return null;
        StringBuilder hex = new StringBuilder();
        for (byte b : tag.getId()) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}
