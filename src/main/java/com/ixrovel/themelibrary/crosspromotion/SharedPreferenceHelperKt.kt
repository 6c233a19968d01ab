package com.ixrovel.themelibrary.crosspromotion
