/*
 * Wraps a background-music player and a sound-effect player, both built from the game's context,
 * and forwards destroy, pause and resume to each of them. Only the music player gets the per-frame
 * onExec call. The constructor hands the effect player every SE file name before any playback.
 * Each play call first reads the saved volume level from game.sys and maps it to a float, so a
 * changed setting takes effect on the next play.
 */
package lib.kohaku;

import framework.base.BgmPlayer;
import framework.base.SePlayer;

import java.util.EnumSet;

public class Audio {
    protected GameController game;

    public BgmPlayer bgm;
    public SePlayer se;

    public Audio(GameController game) {
        this.game = game;

        // bgm
        bgm = new BgmPlayer(this.game.getContext());

        // se
        se = new SePlayer(this.game.getContext());
        // The array holds one slot per SE constant, and the loop fills it in SE.values() order, so
        // every effect is preloaded.
        String[] seList = new String[EnumSet.allOf(SE.class).size()];
        int num = 0;
        for (SE no : SE.values()) {
            seList[num++] = no.getFileName();
        }
        // This must run before any sePlay, because play looks effects up by the same file names
        // passed here.
        se.init(seList);
    }

    public void onDestroy() {
        bgm.onDestroy();
        se.onDestroy();
    }

    public void onPause() {
        bgm.onPause();
        se.onPause();
    }

    public void onResume() {
        bgm.onResume();
        se.onResume();
    }

    public void onExec() {
        bgm.onExec();
    }

    // SE -----------------------

    public void sePlay(SE no) {
        // 最新の環境設定値で音量を設定する
        seSetVolume(game.sys.getData(SysData.SAVE_VOLUME_SE));
        se.play(no.getFileName());
    }

    /**
     * Maps the four saved levels to 0, 0.3, 0.6 and 1.0, so VOLUME_MID gives 0.6f. Any other byte
     * returns early and leaves the player's current volume unchanged.
     */
    public void seSetVolume(byte value) {
        float volume;

        switch (value) {
            case SysData.VOLUME_NONE:
                volume = 0f;
                break;

            case SysData.VOLUME_MIN:
                volume = 0.3f;
                break;

            case SysData.VOLUME_MID:
                volume = 0.6f;
                break;

            case SysData.VOLUME_MAX:
                volume = 1.0f;
                break;

            default:
                return;
        }
        se.setVolume(volume);
    }

    // BGM -----------------------

    public void bgmPlay(BGM no, boolean loop) {
        // 最新の環境設定値で音量を設定する
        bgmSetVolume(game.sys.getData(SysData.SAVE_VOLUME_BGM));
        bgm.play(no.getFileName(), loop);
    }

    /**
     * When no flag is given, the track loops.
     */
    public void bgmPlay(BGM no) {
        bgmPlay(no, true);
    }

    public void bgmStop() {
        // Stopping fades the track out instead of cutting it off.
        bgm.fadeOut();
    }

    /**
     * Uses the same level-to-float mapping as seSetVolume, applied to the music player.
     */
    public void bgmSetVolume(byte value) {
        float volume;

        switch (value) {
            case SysData.VOLUME_NONE:
                volume = 0f;
                break;

            case SysData.VOLUME_MIN:
                volume = 0.3f;
                break;

            case SysData.VOLUME_MID:
                volume = 0.6f;
                break;

            case SysData.VOLUME_MAX:
                volume = 1.0f;
                break;

            default:
                return;
        }
        bgm.setVolume(volume);
    }
}
