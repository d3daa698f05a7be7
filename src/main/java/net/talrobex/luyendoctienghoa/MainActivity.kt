/*
 * Serves as the menu screen: one click handler sends each menu button to the lesson screen that
 * matches its id, and ids not listed are ignored.
 */
package net.talrobex.luyendoctienghoa

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /**
     * Each match starts a new screen on top of this one, so going back returns here; btnDacBiet
     * opens ChuThichActivity.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btnThanhMau -> startActivity(Intent(this,ThanhMauActivity::class.java))
            R.id.btnVanMau -> startActivity(Intent(this,VanMauActivity::class.java))
            R.id.btnDacBiet -> startActivity(Intent(this,ChuThichActivity::class.java))
            R.id.btnVanDon -> startActivity(Intent(this,VanDonActivity::class.java))
            R.id.btnVanGhep -> startActivity(Intent(this,VanGhepActivity::class.java))
            R.id.btnVanMui -> startActivity(Intent(this,VanMuiActivity::class.java))
            R.id.btnPhuAmDauJQX -> startActivity(Intent(this,PhuAmDauJQXActivity::class.java))
            R.id.btnPhuAmDauZh -> startActivity(Intent(this,PhuAmDauZhActivity::class.java))
            R.id.btnMoDauYW -> startActivity(Intent(this, MoDauYWActivity::class.java))
            R.id.btnThanhDieu -> startActivity(Intent(this,ThanhDieuActivity::class.java))
        }
    }
}
