/*
 * Runs a full-screen camera scan and returns the first barcode's raw value to the calling
 * activity. onCreate wires the views and one CameraSource, then observes the view model's state
 * and result LiveData. onResume resets the model, binds a new CameraFrameProcessor to overlay and
 * model, and sets DETECTING, and that state change starts the preview through
 * onWorkflowStateChanged. Later states update the prompt chip and start or stop the preview, and
 * onPause stops it. A non-null result is packed into an Intent and the activity finishes with
 * RESULT_OK.
 */
package com.cynovia.loyaltyapp.mauritius.modules.bcr;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.barcodedetection.BarcodeResultFragment;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.camera.CameraSourcePreview;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.camera.GraphicOverlay;
import com.cynovia.loyaltyapp.mauritius.modules.bcr.camera.CameraSource;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.CameraFrameProcessor;
import unnamed.DetectionViewModel;
import java.util.Objects;
import unnamed.BarcodeField;
import com.google.mlkit.vision.barcode.common.Barcode;
import timber.log.Timber;

public class LiveBarcodeScanningActivity extends ShellBaseActivity implements View.OnClickListener {

    /**
     * Created once in onCreate and reused across resumes; set to null after a failed start or in
     * onDestroy, which later calls check before use.
     */
    private CameraSource cameraSource;
    private CameraSourcePreview cameraPreview;
    private GraphicOverlay graphicOverlay;
    private TextView promptView;
    private AnimatorSet promptAnimator;
    private View flashButton;
    private DetectionViewModel viewModel;
    /**
     * Last state applied to the UI, compared against each new state so repeats are skipped.
     */
    private DetectionViewModel.DetectionState workflowState;

    /**
     * A null result is ignored and the screen stays open; otherwise the raw value goes out as a
     * one-item BarcodeField list under extra "DATA".
     */
    private void deliverResult(Barcode barcodeResult) {
        if (barcodeResult != null) {
            ArrayList<BarcodeField> data = new ArrayList<>();
            data.add(new BarcodeField("Raw Value", barcodeResult.getRawValue()));
            if (!data.isEmpty()) {
                Intent resultData = new Intent();
                resultData.putExtra("DATA", data);
                setResult(Activity.RESULT_OK, resultData);
                finish();
            }
        }
    }

    /**
     * Must run after the views exist, because both callbacks touch promptView, promptAnimator and
     * the preview, and before onResume, which uses viewModel.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(DetectionViewModel.class);
        viewModel.stateLiveData.observe(
                LiveBarcodeScanningActivity.this,
                detectionState -> onWorkflowStateChanged(detectionState));
        viewModel.resultLiveData.observe(LiveBarcodeScanningActivity.this, barcodeResult -> deliverResult(barcodeResult));
    }

    @SuppressLint("MissingPermission")
    private void startCameraPreview() {
        // The isActive guard keeps DETECTING followed by CONFIRMING from starting twice. On
        // IOException the source is released and nulled, so later starts are skipped and onResume
        // attaches no new frame processor.
        if (!viewModel.isActive() && cameraSource != null) {
            try {
                viewModel.start();
                cameraPreview.start(cameraSource);
            } catch (IOException e) {
                Timber.e(e, "Failed to start camera preview!");
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    private void stopCameraPreview() {
        // Stops only an active model, and clears the flash button's selected look together with
        // the preview.
        if (viewModel.isActive()) {
            viewModel.stop();
            flashButton.setSelected(false);
            cameraPreview.stop();
        }
    }

    private void onWorkflowStateChanged(DetectionViewModel.DetectionState nextState) {
        // Null and unchanged states return early. onPause and onResume reset workflowState to
        // NOT_STARTED, so a DETECTING that arrives again counts as a change.
        if (nextState == null || Objects.equals(workflowState, nextState)) {
            return;
        }
        workflowState = nextState;
        Timber.d("Current workflow state: " + workflowState.name());

        // Captured before the switch so the entry animation plays only when the chip goes from
        // GONE to VISIBLE. For example, SEARCHED hides it and a later DETECTING shows it and
        // animates, while DETECTING to CONFIRMING keeps it visible and does not replay.
        boolean wasPromptChipGone = promptView.getVisibility() == View.GONE;

        switch (nextState) {
            case DETECTING:
                promptView.setVisibility(View.VISIBLE);
                promptView.setText(getString(R.string.prompt_point_at_a_barcode));
                startCameraPreview();
                break;
            case CONFIRMING:
                promptView.setVisibility(View.VISIBLE);
                promptView.setText(getString(R.string.prompt_move_camera_closer));
                startCameraPreview();
                break;
            case SEARCHING:
                promptView.setVisibility(View.VISIBLE);
                promptView.setText(getString(R.string.prompt_searching));
                stopCameraPreview();
                break;
            case DETECTED:
            case SEARCHED:
                promptView.setVisibility(View.GONE);
                stopCameraPreview();
                break;
            // Any other state, such as NOT_STARTED, hides the prompt and leaves the preview as it
            // is.
            default:
                promptView.setVisibility(View.GONE);
                break;
        }

        boolean shouldPlayPromptChipEnteringAnimation =
                wasPromptChipGone && (promptView.getVisibility() == View.VISIBLE);
        if (shouldPlayPromptChipEnteringAnimation && !promptAnimator.isRunning()) {
            promptAnimator.start();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_button) {
            onBackPressed();
        } else if (id == R.id.flash_button) {
            // The selected state records whether the torch was asked for, and each click toggles
            // it between FLASH_MODE_TORCH and FLASH_MODE_OFF.
            try {
                if (flashButton.isSelected()) {
                    flashButton.setSelected(false);
                    cameraSource.updateFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
                } else {
                    flashButton.setSelected(true);
                    cameraSource.updateFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_barcode);

        cameraPreview = (CameraSourcePreview) findViewById(R.id.camera_preview);
        graphicOverlay = (GraphicOverlay) findViewById(R.id.camera_preview_graphic_overlay);
        graphicOverlay.setOnClickListener(this);
        cameraSource = new CameraSource(graphicOverlay);

        promptView = findViewById(R.id.bottom_prompt_chip);
        promptAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.bottom_prompt_chip_enter);
        promptAnimator.setTarget(promptView);

        findViewById(R.id.close_button).setOnClickListener(this);
        flashButton = findViewById(R.id.flash_button);
        flashButton.setOnClickListener(this);

        // Subscribing last means the first state callback finds every view and the animator
        // already set up.
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forgets the applied state so that the DETECTING set in the next onResume is not skipped
        // as a repeat.
        workflowState = DetectionViewModel.DetectionState.NOT_STARTED;
        stopCameraPreview();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs once the activity and its fragments have resumed, and dismisses any
        // BarcodeResultFragment still showing from before.
        BarcodeResultFragment.dismiss(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stopping first leaves isActive false, so the startCameraPreview reached from the
        // DETECTING callback can start the preview.
        viewModel.stop();
        workflowState = DetectionViewModel.DetectionState.NOT_STARTED;
        // A new frame processor is bound to the current overlay and view model on each resume
        // while a camera exists.
        if (cameraSource != null) {
            cameraSource.setFrameProcessor(new CameraFrameProcessor(graphicOverlay, viewModel));
        }
        // The activity is resumed, so the observer receives this state, shows the "point at a
        // barcode" prompt and starts the camera preview.
        viewModel.setState(DetectionViewModel.DetectionState.DETECTING);
    }
}
