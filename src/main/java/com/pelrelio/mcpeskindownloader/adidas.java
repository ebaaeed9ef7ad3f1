package com.pelrelio.mcpeskindownloader;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LogCatBroadcaster;

/**
 * Copies the bundled adidas skin image into the MCPESKIN folder on external storage, or deletes
 * it. The buttons follow whether that file exists.
 */
public class adidas extends Activity {

	Button mCreate; // 파일생성 버튼
	Button mDelete; // 파일삭제 버튼
	ViewGroup mLayout;
	View mRoot;

	// 기본설정 메서드

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // 타이틀바를 없애줌
		setContentView(R.layout.sl); // 레이아웃 xml 지정
		mLayout = (ViewGroup) findViewById(R.id.layout); // layout 불러옴
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mRoot = inflater.inflate(R.layout.tntgriefera, null); // layout 지정
		// path must be set before updateExternalStorageState and the create/delete methods run,
		// because they all resolve adidas.png against it.
		String exstorage = Environment.getExternalStorageDirectory() + "/MCPESKIN";
		path = new File(exstorage); // *대소문자주의 폴더경로
		mCreate = (Button) mRoot.findViewById(R.id.create);
		mCreate.setOnClickListener(new CreateClickListener());
		mDelete = (Button) mRoot.findViewById(R.id.delete);
		mDelete.setOnClickListener(new DeleteClickListener());
		mLayout.addView(mRoot);
		// Storage 관련 정보 파악
		updateExternalStorageState();
	}

	public void close(View v) {
		finish();
	}

	class CreateClickListener implements View.OnClickListener {

		/**
		 * These fields are computed once, when the listener is built. fileChk only feeds the toast
		 * text.
		 */
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MCPESKIN/";// 스킨파일 경로
		String fileChk = path + "adidas.png";
		File filec = new File(fileChk);

		@Override
		public void onClick(View v) {
			// The path toast appears before the copy, even if the copy then fails.
			Toast.makeText(adidas.this, getString(R.string.patht) + fileChk, Toast.LENGTH_LONG).show();
			createExternalStoragePublicPicture(); // 생성 메서드호출
			updateExternalStorageState();
		}
	}

	class DeleteClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) { // 스킨삭제
			Toast.makeText(adidas.this, getString(R.string.delete), Toast.LENGTH_SHORT).show();
			deleteExternalStoragePublicPicture(); // 삭제 메서드호출
			updateExternalStorageState();
		}
	}

	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}

	// 스킨관련 추가 메서드
	File path;

	void updateExternalStorageState() {
		String state = Environment.getExternalStorageState(); // SD카드 상태이용
		boolean mExternalStorageAvailable = false;
		// A read-only mount does not count as available.
		if (Environment.MEDIA_MOUNTED.equals(state)) { // SD카드 삽입확인
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) { // SD카드 보호처리
			mExternalStorageAvailable = false;
		} else {
			mExternalStorageAvailable = false;
		}
		// 실제로 path 값이 변경되었을 경우에 다음의 2 항목을 반드시 바꿔주어야 한다.

		String op = "adidas.png"; // 스킨파일 이름지정 * 확장자 주의
		boolean open = new File(path, op).exists(); // 파일존재여부 boolean변환

		// SD카드가 마운트되어 있을 때만 활성화
		mCreate.setEnabled(mExternalStorageAvailable && !open);
		mDelete.setEnabled(mExternalStorageAvailable && open);
	}

	void createExternalStoragePublicPicture() {
		// drawable의 스킨 이미지를 MCPESKIN 폴더에 파일로 복사함
		String op = "adidas.png";
		File file = new File(path, op);
		try { // 예외처리
			// mkdirs returns false if the folder already exists. The result is ignored, and a
			// folder that is still missing surfaces as an IOException from FileOutputStream.
			path.mkdirs(); // MCPESKIN 폴더를 만듬
			// drawable의 이미지를 읽을 때 R.java에 부여된 리소스 번호를 사용함
			try (InputStream is = getResources().openRawResource(R.drawable.adidas);
					OutputStream os = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				int n;
				while ((n = is.read(data)) != -1) {
					os.write(data, 0, n);
				}
			}

			// Tell the media scanner about the new file so that it is
			// immediately available to the user.
			// A null MIME-type array lets the scanner infer the type from the .png extension.
			MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null, new ScanCompletedListener());
		} catch (IOException e) {
			// Unable to create file, likely because external storage is
			// not currently mounted.
			Log.w("ExternalStorage", "Error writing " + file, e);
			file.delete();
		}
	}

	void deleteExternalStoragePublicPicture() { // 스킨삭제 메서드
		String op = "adidas.png";
		File file = new File(path, op);
		// The delete result is ignored. The state refresh that follows re-checks whether the file
		// actually exists.
		file.delete();
	}
}
