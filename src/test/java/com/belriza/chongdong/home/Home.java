package com.belriza.chongdong.home;

/** What the home tests share beyond the common set-up (com.belriza.chongdong.Session): a user's pause between taps. */
final class Home {
    private Home() {
    }

    /** The user's pause between two taps: the app ignores a tap that follows another within a second (wall clock). */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
