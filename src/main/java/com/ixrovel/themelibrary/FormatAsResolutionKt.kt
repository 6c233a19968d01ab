package com.ixrovel.themelibrary
