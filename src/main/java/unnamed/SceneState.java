/*
 * Tracks which scene is current for a container by storing it as a view tag. A scene's exit action
 * runs only while that scene is still its container's current scene and an action is set.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.R;

public class SceneState {
    private ViewGroup container;
    private Runnable exitAction;

    public static SceneState getCurrentScene(ViewGroup viewGroup) {
        return (SceneState) viewGroup.getTag(R.id.transition_current_scene);
    }

    static void setCurrentScene(ViewGroup viewGroup, SceneState sceneState) {
        viewGroup.setTag(R.id.transition_current_scene, sceneState);
    }

    public void exit() {
        if (this.container == null || getCurrentScene(this.container) != this || this.exitAction == null) {
            return;
        }
        this.exitAction.run();
    }
}
