package zallavel.photo.instacollage;

class ProcessImageThread extends Thread {
    final CollageActivity activity;

    ProcessImageThread(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Runs off the UI thread. Exceptions are swallowed, so the handler message below is
            // always sent.
            activity.processImage();
        } catch (Exception e) {
        }
        activity.handler.sendEmptyMessage(0);
        activity.progressDialog.dismiss();
    }
}
