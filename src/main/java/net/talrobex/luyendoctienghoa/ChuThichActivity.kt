/*
 * Shows a fixed screen from the activity_chuthich layout; it plays no sound and keeps no state.
 */
package net.talrobex.luyendoctienghoa

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class ChuThichActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chuthich)

    }

}
