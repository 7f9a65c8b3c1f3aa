package zallavel.photo.instacollage;

class ProcessImageThread extends Thread {
    final CollageActivity activity;

    ProcessImageThread(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Runs off the UI thread. Only a finished effect is sent to the handler to be shown.
            activity.processImage();
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
        }
        activity.progressDialog.dismiss();
    }
}
