/*
 * Describes the conditions work must meet before it runs: network type, battery, charging, idle
 * and storage flags, plus content-URI triggers with two delays. Instances come from three sources:
 * the Builder, whose only setter method is the network type; the no-argument constructor followed
 * by the public setters; or a copy of another instance. On the Builder path, the trigger object
 * and both delays are taken only on API 24 and higher, and below that they keep their initial
 * values. equals and hashCode cover the same eight fields, so equal instances always hash alike.
 */
package unnamed;

import android.os.Build;

import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;

public final class WorkConstraints {
    /**
     * Built once from an untouched Builder: network NOT_REQUIRED, every flag false. The public
     * setters can change this shared instance for every holder.
     */
    public static final WorkConstraints DEFAULT = new Builder().build();
    

    

   private boolean requiresBatteryNotLow ;
   private boolean requiresCharging;
    private boolean requiresDeviceIdle;

     private NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    /**
     * -1 is the starting value for both delays and stays in place on the builder path below API
     * 24.
     */
    private long triggerContentUpdateDelayMillis=-1L;
    private long triggerContentMaxDelayMillis=-1L;
    private   boolean requiresStorageNotLow ;

    /**
     * hasContentUriTriggers, equals and hashCode call methods on this object, so a null passed to
     * setContentUriTriggers makes them throw NullPointerException.
     */
    private ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
    /**
     * Fields are package-private, so code in this package can set them directly. build makes a new
     * instance on each call, but every instance shares the builder's one ContentUriTriggers
     * object.
     */
    public static final class Builder {
          boolean requiresBatteryNotLow=false;
          boolean requiresCharging=false;
           NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
          boolean requiresDeviceIdle=  false;
          boolean requiresStorageNotLow=false;
        long triggerContentUpdateDelayMillis=-1L;
        long triggerContentMaxDelayMillis=-1L;
        ContentUriTriggers contentUriTriggers=new ContentUriTriggers();

        public WorkConstraints build() {
            return new WorkConstraints(this);
        }


        public Builder setRequiredNetworkType(NetworkType requiredNetworkType) {
            this.requiredNetworkType=requiredNetworkType;
            return this;
        }
    }

    public ContentUriTriggers getContentUriTriggers() {
        return contentUriTriggers;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public long getTriggerContentUpdateDelayMillis() {
        return triggerContentUpdateDelayMillis;
    }

    public long getTriggerContentMaxDelayMillis() {
        return triggerContentMaxDelayMillis;
    }

    WorkConstraints(Builder builder) {
        requiresBatteryNotLow=builder.requiresBatteryNotLow;
        int value =Build.VERSION.SDK_INT;

        requiresCharging=builder.requiresCharging;
        requiredNetworkType=builder.requiredNetworkType;
        requiresDeviceIdle= builder.requiresDeviceIdle;
        requiresStorageNotLow=builder.requiresStorageNotLow;
        // Example: on API 23, a builder holding an update delay of 5000 still yields
        // getTriggerContentUpdateDelayMillis() == -1 and a fresh ContentUriTriggers instead of the
        // builder's.
        if (value>=24){
            contentUriTriggers=builder.contentUriTriggers;
        triggerContentUpdateDelayMillis=builder.triggerContentUpdateDelayMillis;
        triggerContentMaxDelayMillis=builder.triggerContentMaxDelayMillis;
        }


    }

    public WorkConstraints(WorkConstraints other) {
        requiresBatteryNotLow = other.requiresBatteryNotLow;
        requiresCharging=other.requiresCharging;
        requiredNetworkType=other.requiredNetworkType;
        requiresDeviceIdle= other.requiresDeviceIdle;
        requiresStorageNotLow=other.requiresStorageNotLow;
        // The triggers object is shared by reference with other, so a change to it through either
        // instance shows in both.
        contentUriTriggers = other.contentUriTriggers;
    }

    /**
     * True only when size() is above 0; an instance with no triggers added returns false.
     */
    public boolean hasContentUriTriggers() {
        return contentUriTriggers.size() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Compares exact classes rather than using instanceof, so only WorkConstraints objects can
        // be equal.
        if (o == null || getClass() != o.getClass()) { return false; }

        WorkConstraints that = (WorkConstraints) o;

        if (requiresBatteryNotLow != that.requiresBatteryNotLow) { return false; }
        if (requiresCharging != that.requiresCharging) { return false; }
        if (requiresDeviceIdle != that.requiresDeviceIdle) { return false; }
        if (requiresStorageNotLow != that.requiresStorageNotLow) { return false; }
        if (triggerContentUpdateDelayMillis != that.triggerContentUpdateDelayMillis) {
            return false;
        }
        if (triggerContentMaxDelayMillis != that.triggerContentMaxDelayMillis) {
            return false;
        }
        // NetworkType is an enum, so comparing references is exact.
        if (requiredNetworkType != that.requiredNetworkType) {
            return false;
        }
        // Delegates the last check to ContentUriTriggers.equals, so two distinct trigger objects
        // with equal contents still match.
        return contentUriTriggers.equals(that.contentUriTriggers);

    }

    public boolean requiresBatteryNotLow() {
        return requiresBatteryNotLow;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    public boolean requiresDeviceIdle() {
        return requiresDeviceIdle;
    }

    public boolean requiresStorageNotLow() {
        return requiresStorageNotLow;
    }


    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 accumulation over the fields equals checks. It throws
        // NullPointerException if setRequiredNetworkType was given null.
        int result = requiredNetworkType.hashCode();
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Each long folds to an int by xoring its high and low halves. For -1L this is
        // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, which casts to 0, so a
        // default delay adds nothing.
        result = 31 * result +
                (int) (triggerContentUpdateDelayMillis ^ (triggerContentUpdateDelayMillis >>> 32));
        result = 31 * result +
                (int) (triggerContentMaxDelayMillis ^ (triggerContentMaxDelayMillis >>> 32));
        result = 31 * result + contentUriTriggers.hashCode();
        return result;

    }

    /**
     * Leaves every field at its initializer: flags false, network NOT_REQUIRED, delays -1 and a
     * new ContentUriTriggers, with no SDK check.
     */
    public WorkConstraints() {
    }

    /**
     * Stores the given reference as is, without copying it.
     */
    public void setContentUriTriggers(ContentUriTriggers contentUriTriggers) {
        this.contentUriTriggers = contentUriTriggers;
    }

    public void setRequiredNetworkType(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public void setRequiresDeviceIdle(boolean requiresDeviceIdle) {
        this.requiresDeviceIdle = requiresDeviceIdle;
    }

    public void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    public void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    public void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
        this.requiresStorageNotLow = requiresStorageNotLow;
    }

    /**
     * Unlike the Builder path, these delay setters do not check the SDK level, so values set here
     * hold on any API.
     */
    public void setTriggerContentUpdateDelayMillis(long triggerContentUpdateDelayMillis) {
        this.triggerContentUpdateDelayMillis = triggerContentUpdateDelayMillis;
    }

    public void setTriggerContentMaxDelayMillis(long triggerContentMaxDelayMillis) {
        this.triggerContentMaxDelayMillis = triggerContentMaxDelayMillis;
    }
}
