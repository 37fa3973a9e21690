/*
 * Shows one ringtone handed in through the fragment arguments and routes its buttons to the
 * presenter, which answers through the DetailRingtoneView callbacks here. The download state lives
 * in the shared DataCache map of id to file path and is mirrored to preferences as JSON. A
 * download or a deletion therefore updates the map, the saved copy and the ringtone's online flag
 * together before showFileState swaps the download and delete buttons. When the ringtone is set,
 * typeRing carries the chosen type across a permission dialog, answered over EventBus, or across
 * the contact picker, before the presenter is called. Preview playback goes through the shared
 * PreviewPlayer, which reports to previewListener.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.ads.AdManager
import com.tellavex.funnysound.ringtone.base.BaseFragment
import com.tellavex.funnysound.ringtone.binding.DetailRingtoneBinding
import com.tellavex.funnysound.ringtone.bindingadapter.ImageBindingAdapter
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone
import com.tellavex.funnysound.ringtone.data.model.other.SetRingtoneResult
import com.tellavex.funnysound.ringtone.model2.ConfirmDialogResultEvent
import com.tellavex.funnysound.ringtone.player.PreviewPlayer
import com.tellavex.funnysound.ringtone.player.PlayerUiListener
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.ui.dialog.ConfirmPermissionDialog
import com.tellavex.funnysound.ringtone.util.AppConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

/** A ringtone's page: preview, favourite, download, delete, and setting it as ringtone, contact, notification or alarm. */
class DetailRingtoneFragment : BaseFragment<DetailRingtoneBinding, DetailRingtonePresenter>(), DetailRingtoneView {
    lateinit var ringtone: Ringtone
    /**
     * Holds the type chosen last for setting the ringtone. -1 means no type has been chosen yet,
     * and the permission result handler checks for it before retrying.
     */
    private var typeRing = -1

    override fun getLayoutId(): Int = R.layout.fragment_detail_ringtone

    override fun createViewModel(): DetailRingtonePresenter =
        ViewModelProvider(this, viewModelFactory).get(DetailRingtonePresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must carry a Ringtone under this key, or the cast fails.
        ringtone = requireArguments().getSerializable("ringtoneDetail") as Ringtone
        // Stays registered from onCreate to onDestroy rather than for the view's lifetime, so the
        // result of the permission dialog shown over this page still reaches
        // onPermissionDialogResult.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachView(this)
        mBinding.setVariable(6, viewModel)
        mBinding.executePendingBindings()
        baseActivity.applyTitleStyle(2)
        baseActivity.setTitle(ringtone.name)
        baseActivity.lockDrawer()
        ImageBindingAdapter.loadImage(mBinding.imageRingtone, ringtone.imgUrlDetail)
        // A path recorded earlier for this id marks the ringtone as downloaded before
        // showFileState reads its online flag. With no recorded path, the ringtone keeps the flag
        // it arrived with.
        DataCache.getInstance().fileDownloads[ringtone.id]?.let { ringtone.online(false).file(it) }
        showFileState()
        viewModel.updateFavoriteStatus(ringtone, false)
        mBinding.iconFavoriteDetail.setOnClickListener { viewModel.toggleFavorite(ringtone, mBinding.iconFavoriteDetail) }
        mBinding.textDelete.setOnClickListener { deleteDownload() }
        mBinding.textSetOnline.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(DetailRingtoneDirections.actionShowDialogInviteReward())
        }
        loadNativeAd()
    }

    /**
     * isOnline false means a local file exists, so delete shows and download hides. The two
     * buttons are never visible at the same time.
     */
    private fun showFileState() {
        val downloaded = !ringtone.isOnline
        mBinding.textDelete.visibility = if (downloaded) View.VISIBLE else View.GONE
        mBinding.textDownload.visibility = if (downloaded) View.GONE else View.VISIBLE
    }

    private fun deleteDownload() {
        // The cache, preferences and ringtone change only when the file deletion reports success.
        // On failure the page stays as it was.
        if (AppConfig.deleteRingtone(requireContext(), ringtone.file)) {
            // Removing the entry before saveDownloads keeps the persisted JSON in step with the
            // map.
            DataCache.getInstance().fileDownloads.remove(ringtone.id)
            saveDownloads()
            ringtone.online(true).setFile("")
            showFileState()
        }
    }

    private fun saveDownloads() {
        // Writes the whole id-to-path map each time, not only the entry that changed.
        AppPreferences.getInstance().put("list_ringtones_download", Gson().toJson(DataCache.getInstance().fileDownloads))
    }

    private fun loadNativeAd() {
        val builder = AdLoader.Builder(requireContext(), getString(R.string.admod_ad_native_id))
        // When an ad loads, it is inflated into the unified layout and placed by AdManager.
        // Switching the flipper to its second child then shows it.
        builder.forNativeAd { nativeAd ->
            nativeAd.mediaContent?.videoController?.videoLifecycleCallbacks = VideoLifecycleListener()
            val adView = LayoutInflater.from(context).inflate(R.layout.native_ad_unified, null) as NativeAdView
            AdManager.showNativeAd(nativeAd, adView, mBinding.adPlaceDetail)
            mBinding.viewFlipper.displayedChild = 1
        }.withNativeAdOptions(AdManager.createNativeAdOptions()).withAdListener(NativeAdListener(builder))
        builder.build().loadAd(AdManager.createAdRequest())
    }

    override fun hideLoading() {
        mBinding.progressLoading.visibility = View.GONE
    }

    override fun hideProgress() = hideLoading()

    override fun showProgress() {
        mBinding.progressLoading.visibility = View.VISIBLE
    }

    override fun showLoadingState() = showProgress()

    override fun setFavoriteIcon(favorite: Boolean) {
        mBinding.iconFavoriteDetail.setImageResource(if (favorite) R.drawable.icon_favorited_detail else R.drawable.icon_favorite_detail)
    }

    override fun setFavoriteIconOnline(favoriteOnline: Boolean) {
        setFavoriteIcon(favoriteOnline)
    }

    // Download button
    override fun showDownloadStart() {
        val button = mBinding.iconDownload
        button.isEnabled = false
        // The button is disabled at once, and EnableViewRunnable is posted on the main looper to
        // run one second later.
        Handler(Looper.getMainLooper()).postDelayed(EnableViewRunnable(button), 1000)
        showProgress()
        viewModel.downloadRingtone(requireContext(), ringtone)
    }

    override fun showDownloadedRingtone(file: File) {
        // Mirrors deleteDownload: it records the path, persists the map, then flips the ringtone
        // to local so that showFileState shows delete.
        DataCache.getInstance().addFileDownload(ringtone.id, file.absolutePath)
        saveDownloads()
        ringtone.online(false).file(file.absolutePath)
        showFileState()
        Toast.makeText(context, R.string.download_success, Toast.LENGTH_LONG).show()
    }

    override fun showDownloadError() {
        Toast.makeText(context, R.string.download_error, Toast.LENGTH_LONG).show()
    }

    // Play button: plays or pauses the preview
    override fun showPlayer() {
        val player = PreviewPlayer.getInstance()
        // Pauses only when this ringtone is the one playing. In every other state it starts this
        // ringtone, so a second tap toggles playback.
        if (player.isPlaying(ringtone)) player.pause() else player.play(ringtone, previewListener)
    }

    // Set-as button
    override fun showSetRingtoneStart() {
        mBinding.cardViewSetting.visibility = View.VISIBLE
    }

    override fun showRingtoneType(type: Int) {
        typeRing = type
        // Takes one of three paths. Missing permissions open the permission dialog carrying the
        // type. Type 1 first picks a contact. Any other type goes straight to the presenter with
        // no contact.
        if (!AppConfig.hasRequiredPermissions(type, requireContext())) {
            NavHostFragment.findNavController(this).navigate(DetailRingtoneDirections.actionShowPermission().setTypeRing(type))
        } else if (type == 1) {
            startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT)
        } else {
            showProgress()
            viewModel.setRingtone(type, ringtone, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val contact: Uri? = data?.data
        // A cancelled pick, or one with no URI, does nothing. The progress indicator is shown only
        // once a contact is in hand.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK && contact != null) {
            showProgress()
            viewModel.setRingtone(1, ringtone, contact)
        }
    }

    // The permission dialog said yes: go on with the type asked for
    @Subscribe
    fun onPermissionDialogResult(result: ConfirmDialogResultEvent) {
        // Retries the type only on a yes from the permission dialog, after a type was chosen and
        // with the permissions now held. The retry then takes the contact branch or the direct
        // branch instead of reopening the dialog.
        if (result.dialogId == ConfirmPermissionDialog.DIALOG_ID && result.isYesClicked && typeRing >= 0 && AppConfig.hasRequiredPermissions(typeRing, requireContext())) {
            showRingtoneType(typeRing)
        }
    }

    override fun showSetRingtoneSuccess(setRingtoneResult: SetRingtoneResult) {
        Toast.makeText(context, setRingtoneResult.ringSetType.getToast(true), Toast.LENGTH_LONG).show()
        val navController = NavHostFragment.findNavController(this)
        // Type 1 goes to the setting-success dialog. Every other type goes to the fake-success
        // dialog, which also receives the saved URI as a string.
        if (typeRing == 1) {
            navController.navigate(DetailRingtoneDirections.actionShowDialogSettingSuccess().setTypeRing(typeRing))
        } else {
            navController.navigate(DetailRingtoneDirections.actionShowDialogFakeSuccess().setTypeRing(typeRing)
                .setUriSetting(setRingtoneResult.savedUri.toString()))
        }
    }

    override fun showSetRingtoneFailure(setRingtoneResult: SetRingtoneResult) {
        Toast.makeText(context, setRingtoneResult.ringSetType.getToast(false), Toast.LENGTH_LONG).show()
    }

    override fun showSetFavoriteError() {
        Toast.makeText(context, R.string.favorite_error, Toast.LENGTH_LONG).show()
    }

    // The preview's progress: equalizer and current / total time
    private val previewListener = object : PlayerUiListener {
        override fun onLoading() = showProgress()

        override fun onResume() {
            hideProgress()
            mBinding.equalizerView.animateBars()
        }

        override fun onPause() = mBinding.equalizerView.pauseBars()

        // Starting playback stops the bars and hides progress, just as completion and stop do.
        // Only onResume animates the bars.
        override fun onPlay() = onComplete()

        override fun onComplete() {
            mBinding.equalizerView.stopBars()
            hideProgress()
        }

        override fun onStop() = onComplete()

        // The progress argument is not used; both times are read from the shared player.
        override fun onProgress(progress: Int) {
            val player = PreviewPlayer.getInstance()
            mBinding.txtCurrentTime.text = AppConfig.formatDuration(player.position.toLong())
            mBinding.txtMaxTime.text = AppConfig.formatDuration(player.duration.toLong())
        }

        override fun onSourceChanged(source: String) {}
    }

    companion object {
        /**
         * The request code that onActivityResult matches to tell the contact pick apart from other
         * results.
         */
        private const val PICK_CONTACT = 333
    }
}
