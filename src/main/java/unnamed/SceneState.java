package unnamed;

import android.view.ViewGroup;

public class SceneState {
    private ViewGroup container;
    private Runnable exitAction;

    public static SceneState getCurrentScene(ViewGroup viewGroup) {
        return (SceneState) viewGroup.getTag(ViewTags.currentScene);
    }

    static void setCurrentScene(ViewGroup viewGroup, SceneState sceneState) {
        viewGroup.setTag(ViewTags.currentScene, sceneState);
    }

    public void exit() {
        // Does nothing unless this object is still the scene tagged on its container and an exit
        // action is set.
        if (getCurrentScene(this.container) != this || this.exitAction == null) {
            return;
        }
        this.exitAction.run();
    }
}
