package com.velvodor.fenster.play
