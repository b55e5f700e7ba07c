/*
 * Keeps reward points for the metaps SDK in SharedPreferences, one file per preferences name, with
 * one cached receiver per name. Two counters live in each file: "amount" is the running total
 * granted, and "amountNow" is how much the user has already been told about. retrieve and
 * coverPoints raise only amount, checkPoints shows a dialog for the gap and then sets amountNow to
 * amount, while usePoints and addPoints move both together. The two-argument getInstance must run
 * first, because every read uses the static context it sets.
 */
package jp.fentarix.obk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;
import net.metaps.sdk.UninitializedException;

public class MyReceiver implements Receiver {

    private static final String PREF_ITEM_NAME_ERROR_CODE_ARRAY = "metaps_result_errors";
    private static final int SAVING_ERROR_MAX = 30;

    /**
     * Prefix of each preferences file name; the instance's preferencesName is appended to it.
     */
    protected static String PREF_NAME_USER_POINTS = "metaps_sds_user_points";   // ユーザーが持ってるポイント
    protected static String PREF_NAME_ITEM_AMOUNT = "amount";
    protected static String PREF_NAME_ITEM_AMOUNT_NOW = "amountNow";
    /**
     * One context for all instances, overwritten by each call of the two-argument getInstance.
     */
    private static Context context = null;

    // ユーザー情報のマップ
    private static HashMap<String, MyReceiver> userMap = new HashMap<String, MyReceiver>();

    private String preferencesName = "_default";

    /** Rootアクティビティ */
    // obk
    public obk rootActivity;

    /**
     * コンストラクタ
     */
    private MyReceiver() {
    }

    /**
     * コンストラクタ
     *
     * @param preferencesName SharedPreferenceに使う名前
     */
    private MyReceiver(String preferencesName) {
        // An empty name makes the file name just the prefix, as getInstance() does.
        this.preferencesName = preferencesName;
    }

    /**
     * デフォルトのSharedPreferenceへ保存するUserを作成・取得
     *
     * @return デフォルトのUser
     * @throws UninitializedException
     */
    public static final MyReceiver getInstance() throws UninitializedException {
        // デフォルトのUser作成
        if (!MyReceiver.userMap.containsKey("")) {
            // Keyed by "", so repeated calls return the same receiver; this overload never sets
            // context.
            MyReceiver user = new MyReceiver("");
            MyReceiver.userMap.put("", user);
        }
        return MyReceiver.userMap.get("");
    }

    /**
     * 指定されたSharedPreferenceへ保存するUserを取得
     *
     * @param context コンテキスト
     * @param sharedPreferencesName SharedPreferenceの名前
     * @return Userのインスタンス
     */
    public static final MyReceiver getInstance(Context context, String sharedPreferencesName) {

        // context取得
        MyReceiver.context = context;

        // 指定したSharedPreferenceのUser作成
        if (!MyReceiver.userMap.containsKey(sharedPreferencesName)) {
            // One receiver per name, so the per-instance locks below guard each file from a single
            // object.
            MyReceiver user = new MyReceiver(sharedPreferencesName);
            MyReceiver.userMap.put(sharedPreferencesName, user);
        }
        return MyReceiver.userMap.get(sharedPreferencesName);
    }

    /**
     * ポイント付与イベント
     *
     * @param point ポイント数
     * @param offer 広告情報
     */
    public boolean retrieve(int point, Offer offer) {
        // Adds the granted points to amount only; the gap with amountNow is shown by the next
        // checkPoints.
        synchronized (this) {

            // SharedPreference取得
            SharedPreferences pref = MyReceiver.context.getSharedPreferences(getSharedPreferencesName(),
                    Context.MODE_PRIVATE);

            // PREF_NAME_ITEM_AMOUNTの値を読み込み
            int amount = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, 0);

            // 加算
            amount += point;

            // 保存
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, amount);
            editor.commit();

            Log.e("nowpoint", "nowpoint" + amount);

            return true;
        }
    }

    // Rootアクティビティのセット
    public void setRootActivity(obk root){
    	rootActivity = root;
    }

    /**
     * エラーイベント
     *
     * @param offer 広告情報
     */
    public boolean finalizeOnError(Offer offer) {
        // Returns true without touching either counter.
        return true;
    }

    /**
     * 現在のポイント取得
     *
     */
    public int getPoints() {
        // Returns amountNow, the value the user has been shown, not the running total.
        synchronized (this) {
            // SharedPreference取得
            SharedPreferences pref = MyReceiver.context.getSharedPreferences(getSharedPreferencesName(),
                    Context.MODE_PRIVATE);

            // PREF_NAME_ITEM_AMOUNT_NOWの値を読み込み
            return pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT_NOW, 0);
        }
    }

    /**
     * 付与ポイント加算
     *
     */
    public int coverPoints(int add) {
        // Same as retrieve but returns the new total; for example, amount 100 plus 20 gives 120.
        synchronized (this) {
            // SharedPreference取得
            SharedPreferences pref = MyReceiver.context.getSharedPreferences(getSharedPreferencesName(),
                    Context.MODE_PRIVATE);

            // PREF_NAME_ITEM_AMOUNTの値を読み込み
            int amount = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, 0);

            // 加算
            amount += add;

            // 保存
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, amount);
            editor.commit();

            return amount;
        }
    }

    /**
     * ポイントチェック
     *
     */
    public void checkPoints() {
        // SharedPreference取得
        SharedPreferences pref = MyReceiver.context.getSharedPreferences(getSharedPreferencesName(),
                Context.MODE_PRIVATE);

        // PREF_NAME_ITEM_AMOUNTの値を読み込み
        int amount = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, 0);
        // PREF_NAME_ITEM_AMOUNT_NOWの値を読み込み
        int amountNow = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT_NOW, 0);

        // For example, amount 150 and amountNow 100 reports 50 points and then stores amountNow as
        // 150.
        if (amount > amountNow) {
            String title = "";
            String message = "";
            // Only the exact ja_JP locale gets Japanese text; every other locale gets English.
            if (Locale.JAPAN.equals(Locale.getDefault())) {
                title = "おめでとうございます！";
                message = (amount - amountNow) + " POINTゲットしました！";
            } else {
                title = "Congratulations!";
                message = "Get " + (amount - amountNow) +" points!";

            }
            // rootActivity must be set through setRootActivity before this call.
            rootActivity.showDialog(title, message);

            // 保存
            SharedPreferences.Editor editor = pref.edit();
            // Marks the gap as shown, so the same points are not reported twice.
            editor.putInt(MyReceiver.PREF_NAME_ITEM_AMOUNT_NOW, amount);
            editor.commit();
        }else{
            String title = "";
            String message = "";
            if (Locale.JAPAN.equals(Locale.getDefault())) {
                title = "";
                message = "ゲットできるPOINTがありません";
            } else {
                title = "";
                message = "Rewards are not found.";
            }
            // Shown whenever amount is not above amountNow, including when both are zero.
            rootActivity.showDialog(title, message);
        }
    }

    /**
     * ポイント使用、現在の価値も減らす
     *
     */
    public int usePoints(int add) {
        synchronized (this) {
            // SharedPreference取得
            SharedPreferences pref = MyReceiver.context.getSharedPreferences(getSharedPreferencesName(),
                    Context.MODE_PRIVATE);

            // PREF_NAME_ITEM_AMOUNTの値を読み込み
            int amount = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, 0);
            // Both counters drop by the same amount, so any unshown gap stays the same; for
            // example, 150/100 minus 30 gives 120/70.
            amount -= add;

            int amountNow = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT_NOW, 0);
            amountNow -= add;

            // 保存
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, amount);
            editor.putInt(MyReceiver.PREF_NAME_ITEM_AMOUNT_NOW, amountNow);
            editor.commit();

            return amount;
        }
    }

    /**
     * 付与ポイント追加、現在の価値もあげる
     *
     */
    public int addPoints(int add) {
        synchronized (this) {
            // SharedPreference取得
            SharedPreferences pref = MyReceiver.context.getSharedPreferences(getSharedPreferencesName(),
                    Context.MODE_PRIVATE);

            // PREF_NAME_ITEM_AMOUNTの値を読み込み
            int amount = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, 0);
            // Raising both counters together means these points never appear in checkPoints'
            // dialog.
            amount += add;

            int amountNow = pref.getInt(MyReceiver.PREF_NAME_ITEM_AMOUNT_NOW, 0);
            amountNow += add;

            // 保存
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(MyReceiver.PREF_NAME_ITEM_AMOUNT, amount);
            editor.putInt(MyReceiver.PREF_NAME_ITEM_AMOUNT_NOW, amountNow);
            editor.commit();

            return amount;
        }
    }

    private String getSharedPreferencesName() {
        // For example, the name "" yields "metaps_sds_user_points".
        return MyReceiver.PREF_NAME_USER_POINTS + this.preferencesName;
    }
}
